/*
 * Shows the VIP purchase history. initView attaches the adapter and starts the fetch. initObserve
 * then replaces the whole list each time the view model posts a result.
 */
package com.galrovex.hwkj.ui.mine.vip.record

import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.databinding.FragmentVipRecordBinding

class VipRecordFragment : BaseFragment<FragmentVipRecordBinding, VipRecordViewModel>() {
    private val mAdapter: VipRecordAdapter by lazy {
        VipRecordAdapter()
    }

    override fun initView() {
        super.initView()
        binding.mRecyclerView.adapter = mAdapter
        mViewModel.vipBuyLog()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.vipBuyLogLiveData.observe(this) {
            mAdapter.setList(it)
        }
    }
}
