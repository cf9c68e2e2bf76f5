/*
 * Binds each WithdrawalRecordEntity row of the account statement, prefixing the amount with a
 * minus sign.
 */
package com.galrovex.hwkj.ui.mine.wallet.transaction

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMM
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.WithdrawalRecordEntity

/**
 * One withdrawal: target account, amount, time (seconds) and payout state (0 pending, 1 paid).
 */
class TransactionAdapter : LoadMoreAdapter<WithdrawalRecordEntity>(R.layout.listitem_transaction) {
    override fun convert(holder: BaseViewHolder, item: WithdrawalRecordEntity) {
        // Only paymentType 1 is labelled Alipay; any other value is labelled WeChat.
        holder.setText(R.id.tv_tran_title, if (item.paymentType == 1) "提现到支付宝" else "提现到微信")
        // A non-empty pdcErrorMsg takes this line; otherwise the holder name and account number
        // are shown, separated by a space.
        holder.setText(R.id.tv_tran_message, item.pdcErrorMsg.ifEmpty { "${item.bankUser} ${item.bankNo}" })
        holder.setText(R.id.tv_money, "-${item.amount}")
        holder.setText(R.id.tv_time, (item.createTime * 1000).getYYYYMMDDHHMM())
        // Any state other than 0 and 1 shows as failed.
        holder.setText(R.id.tvOrderStatus, when (item.paymentState) {
            0 -> "处理中"
            1 -> "已到账"
            else -> "提现失败"
        })
    }
}
