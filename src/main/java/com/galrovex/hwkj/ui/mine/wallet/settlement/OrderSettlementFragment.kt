/*
 * Loads the whole settlement list in one call through OrderSettlementViewModel, without paging.
 * The chosen range is kept in the fragment's own startTime and endTime fields. Each emission
 * replaces the adapter data and recomputes the count and the commission sum on the client.
 */
package com.galrovex.hwkj.ui.mine.wallet.settlement

import com.example.base.extensions.onClick
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.databinding.FragmentOrderSettlementBinding
import com.galrovex.hwkj.ui.dialog.SelectTimeDialog
import com.galrovex.hwkj.utils.UIUtils
import java.math.BigDecimal

/**
 * The partner's settled order commissions with their count and sum, filtered by time.
 */
class OrderSettlementFragment : BaseFragment<FragmentOrderSettlementBinding, OrderSettlementViewModel>() {
    private val adapter = OrderSettlementAdapter()
    /**
     * Empty strings mean an open range; they are the initial filter and the values the dialog
     * reopens with.
     */
    private var startTime = ""
    private var endTime = ""

    override fun initView() {
        super.initView()
        binding.mRecyclerView.adapter = adapter
    }

    override fun initData() {
        super.initData()
        mViewModel.getSettlement(startTime, endTime)
    }

    override fun initListener() {
        super.initListener()
        binding.tvSelect.onClick {
            SelectTimeDialog.newInstance(startTime, endTime, true, false, "", 0).apply {
                setOnSelectListener { start, end, _ ->
                    this@OrderSettlementFragment.startTime = start
                    this@OrderSettlementFragment.endTime = end
                    this@OrderSettlementFragment.mViewModel.getSettlement(start, end)
                }
            }.show(childFragmentManager, null)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.settlementLiveData.observe(this) { list ->
            adapter.setList(list)
            binding.tvTotalCount.text = "结算订单：${list.size}笔"
            // Sums with BigDecimal so rows add without double rounding. An unparsable incomeMoney
            // adds zero, e.g. "1.50", "x" and "2" sum to 3.50.
            val sum = list.fold(BigDecimal.ZERO) { s, it -> s + (it.incomeMoney.toBigDecimalOrNull() ?: BigDecimal.ZERO) }
            // Only the final sum is converted to Double, for UIUtils.decimalFormat.
            binding.tvSettlementAmount.text = "结算佣金：¥${UIUtils.decimalFormat(sum.toDouble())}"
        }
    }
}
