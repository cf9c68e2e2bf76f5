package com.galrovex.hwkj.ui.mine.wallet.transaction

import com.example.base.ui.list.ListFragment
import com.galrovex.hwkj.databinding.FragmentVipRecordBinding
import com.galrovex.hwkj.entity.WithdrawalRecordEntity

/**
 * Account statement (withdrawals). There is no layout of its own: it uses the titled list layout of
 * the VIP purchase records.
 */
class TransactionFragment : ListFragment<FragmentVipRecordBinding, TransactionViewModel, WithdrawalRecordEntity>() {

    override fun createAdapter() = TransactionAdapter()

    override fun initView() {
        super.initView()
        binding.mTitleBar.title = "账户流水明细"
    }

    override fun initData() {
        super.initData()
        firstLoad()
    }
}
