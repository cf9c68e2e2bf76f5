/*
 * Binds each WalletProfitEntity of the income list, mapping the title code and settlementStatus to
 * labels.
 */
package com.galrovex.hwkj.ui.mine.wallet.profit

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMM
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.WalletProfitEntity

/**
 * One income record: kind (title 1 / 2 / 3), description, amount, time (seconds) and settlement state.
 */
class ProfitDetailAdapter : LoadMoreAdapter<WalletProfitEntity>(R.layout.listitem_transaction) {
    override fun convert(holder: BaseViewHolder, item: WalletProfitEntity) {
        // Only "1" and "2" are matched; any other title is labelled as a downline commission.
        holder.setText(R.id.tv_tran_title, when (item.title) {
            "1" -> "邀请好友奖励"
            "2" -> "邀请好友VIP奖励"
            else -> "下级佣金"
        })
        holder.setText(R.id.tv_tran_message, item.settlementDesc)
        // The plus sign is added here, so incomeMoney is shown exactly as received.
        holder.setText(R.id.tv_money, "+${item.incomeMoney}")
        holder.setText(R.id.tv_time, (item.createTime * 1000).getYYYYMMDDHHMM())
        // Only settlementStatus 1 counts as settled; every other value shows as pending.
        holder.setText(R.id.tvOrderStatus, if (item.settlementStatus == 1) "已结算" else "待结算")
    }
}
