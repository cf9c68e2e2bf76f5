/*
 * Binds each OrderSettlementEntity row of the settlement list, prefixing the commission with a
 * plus sign and showing the order number and amount.
 */
package com.galrovex.hwkj.ui.mine.wallet.settlement

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMM
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.OrderSettlementEntity

class OrderSettlementAdapter : LoadMoreAdapter<OrderSettlementEntity>(R.layout.listitem_order_settlement) {
    override fun convert(holder: BaseViewHolder, item: OrderSettlementEntity) {
        holder.setText(R.id.tv_order_name, item.settlementDesc)
        holder.setText(R.id.tvSettlementPrice, "+¥${item.incomeMoney}")
        holder.setText(R.id.tv_order_num, "订单号：${item.orderId}")
        holder.setText(R.id.tv_order_amount, "订单金额：¥${item.orderAmount}")
        // Uses settlementTime rather than a creation time, converted from seconds to milliseconds
        // before formatting.
        holder.setText(R.id.tv_time, "结算时间：" + (item.settlementTime * 1000).getYYYYMMDDHHMM())
    }
}
