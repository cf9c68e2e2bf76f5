/*
 * Lists invited users through JuniorInviteViewModel and keeps all filter state in
 * mViewModel.params. initView seeds the keys and initData loads once. Each SelectTimeDialog
 * confirmation writes start, end and isBuy back into params and reloads. load() requests the
 * counts as well as refreshing the list, and countLiveData fills the summary line.
 */
package com.galrovex.hwkj.ui.mine.wallet.invite

import com.example.base.extensions.onClick
import com.example.base.ui.list.ListFragment
import com.galrovex.hwkj.databinding.FragmentInviteListBinding
import com.galrovex.hwkj.entity.FansEntity
import com.galrovex.hwkj.ui.dialog.SelectTimeDialog
import com.galrovex.hwkj.ui.mine.invite.junior.JuniorInviteViewModel

/**
 * Users invited today ("isToday") or in total, filtered by registration time and by VIP purchase.
 */
class InviteListFragment : ListFragment<FragmentInviteListBinding, JuniorInviteViewModel, FansEntity>() {
    /**
     * A missing argument means the cumulative list.
     */
    private val isToday by lazy { arguments?.getBoolean("isToday") ?: false }
    /**
     * Passed only to SelectTimeDialog; 0 when the argument is absent.
     */
    private val memberType by lazy { arguments?.getInt("memberType") ?: 0 }

    override fun createAdapter() = InviteListAdapter()

    override fun initView() {
        super.initView()
        binding.mTitleBar.title = if (isToday) "今日邀请" else "累计邀请"
        // Every key but "days" must hold a String (JuniorInviteViewModel casts them).
        mViewModel.params["days"] = if (isToday) "1" else null
        // These keys must exist as Strings before any click, because the listener and load() cast
        // them with "as String", and a missing key would fail that cast.
        for (key in arrayOf("startTime", "endTime", "memberType", "isBuy", "pid")) mViewModel.params[key] = ""
    }

    override fun initData() {
        super.initData()
        load()
    }

    override fun initListener() {
        super.initListener()
        binding.tvSelect.onClick {
            val p = mViewModel.params
            // memberType here is the fragment argument, not the params entry, which stays empty.
            SelectTimeDialog.newInstance(p["startTime"] as String, p["endTime"] as String, false, isToday, p["isBuy"] as String, memberType).apply {
                setOnSelectListener { start, end, isBuy ->
                    p["startTime"] = start
                    p["endTime"] = end
                    p["isBuy"] = isBuy
                    this@InviteListFragment.load()
                }
            }.show(childFragmentManager, null)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.countLiveData.observe(this) {
            binding.tvTotalCount.text = "共邀请${it.total}人，已开通会员${it.buyTotal}人"
        }
    }

    private fun load() {
        val p = mViewModel.params
        // The first argument repeats the today flag ("1" for today, "" otherwise), and the second
        // is always empty.
        mViewModel.getFansCount(if (isToday) "1" else "", "", p["startTime"] as String, p["endTime"] as String)
        refresh()
    }
}
