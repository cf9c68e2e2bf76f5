/*
 * Drives ProfitViewModel. initData requests the wallet totals and the first page, and
 * walletLiveData fills the two header lines. The select button opens SelectTimeDialog with the
 * current range. A confirmed range is written into params under startTime and endTime, which
 * requestApi reads, and then the list is refreshed.
 */
package com.galrovex.hwkj.ui.mine.wallet.profit

import com.example.base.extensions.onClick
import com.example.base.ui.list.ListFragment
import com.galrovex.hwkj.databinding.FragmentProfitBinding
import com.galrovex.hwkj.entity.WalletProfitEntity
import com.galrovex.hwkj.manager.UserGlobalManager
import com.galrovex.hwkj.ui.dialog.SelectTimeDialog

/**
 * Income details with today's and this month's totals; the time filter comes from SelectTimeDialog.
 */
class ProfitFragment : ListFragment<FragmentProfitBinding, ProfitViewModel, WalletProfitEntity>() {
    /**
     * Passed to the dialog; false when the argument is absent.
     */
    private val goneSelect by lazy { arguments?.getBoolean("goneSelect") ?: false }

    override fun createAdapter() = ProfitDetailAdapter()

    override fun initData() {
        super.initData()
        mViewModel.wallet()
        firstLoad()
    }

    override fun initListener() {
        super.initListener()
        binding.tvSelect.onClick {
            SelectTimeDialog.newInstance(
                mViewModel.params["startTime"]?.toString(), mViewModel.params["endTime"]?.toString(),
                goneSelect, false, "", UserGlobalManager.user?.memberType ?: 0
            ).apply {
                // The dialog's third value, isBuy, is ignored on this screen.
                setOnSelectListener { start, end, _ ->
                    this@ProfitFragment.mViewModel.params["startTime"] = start
                    this@ProfitFragment.mViewModel.params["endTime"] = end
                    // Only the list reloads; the header totals are not requested again.
                    refresh()
                }
            }.show(childFragmentManager, null)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.walletLiveData.observe(this) {
            binding.tvTodayProfit.text = "今日收益：¥${it.todayMoney}"
            binding.tvMonthProfit.text = "本月收益：¥${it.currMonthMoney}"
        }
    }
}
