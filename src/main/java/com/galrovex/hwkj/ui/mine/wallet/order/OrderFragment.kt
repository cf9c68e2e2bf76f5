/*
 * Shows partner orders through OrderViewModel and keeps all filter state in mViewModel.params
 * under the FILTERS keys. initView seeds them and initData loads. The select button passes the
 * current filters to SelectOrderDialog, whose callback writes the six values back by position and
 * reloads. load() fetches the totals and refreshes the list together, and countLiveData fills the
 * three summary cells.
 */
package com.galrovex.hwkj.ui.mine.wallet.order

import com.example.base.extensions.onClick
import com.example.base.ui.list.ListFragment
import com.galrovex.hwkj.databinding.FragmentOrderBinding
import com.galrovex.hwkj.entity.OrderEntity

/**
 * The partner's downline VIP orders with totals; SelectOrderDialog sets the filters.
 */
class OrderFragment : ListFragment<FragmentOrderBinding, OrderViewModel, OrderEntity>() {
    private val memberType by lazy { arguments?.getInt("memberType") ?: 0 }

    override fun createAdapter() = OrderAdapter(memberType)

    override fun initView() {
        super.initView()
        // Each filter key starts as an empty string, so toString() in the listener reads ""
        // instead of "null".
        OrderViewModel.FILTERS.forEach { mViewModel.params[it] = "" }
        // Paid orders by default, the state SelectOrderDialog's reset returns to.
        mViewModel.params["orderStatus"] = "1"
    }

    override fun initData() {
        super.initData()
        load()
    }

    override fun initListener() {
        super.initListener()
        binding.tvSelect.onClick {
            val f = OrderViewModel.FILTERS.map { mViewModel.params[it].toString() }
            // f follows FILTERS order: start time, end time, mobile, parent mobile, order status,
            // meal id.
            SelectOrderDialog.newInstance(memberType, f[0], f[1], f[2], f[3], f[4], f[5]).apply {
                // The callback's arguments must come in FILTERS order, because value i is stored
                // under FILTERS[i]; e.g. the fourth value, parentPhone, goes to "parentMobile".
                setOnSelectListener { start, end, phone, parentPhone, orderStatus, meal ->
                    listOf(start, end, phone, parentPhone, orderStatus, meal).forEachIndexed { i, v ->
                        this@OrderFragment.mViewModel.params[OrderViewModel.FILTERS[i]] = v
                    }
                    this@OrderFragment.load()
                }
            }.show(childFragmentManager, null)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.countLiveData.observe(this) {
            binding.tvOrderCount.text = "订单数\n${it.dealOrderNum}"
            binding.tvTotalCount.text = "成交人数\n${it.dealMemberNum}"
            binding.tvOrderAmout.text = "成交金额\n¥${it.dealAmount}"
        }
    }

    private fun load() {
        mViewModel.getCount()
        refresh()
    }
}
