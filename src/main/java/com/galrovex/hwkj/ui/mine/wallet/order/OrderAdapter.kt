/*
 * Binds each OrderEntity row of the partner order list. The constructor's memberType comes from
 * OrderFragment's argument and controls one line of the row.
 */
package com.galrovex.hwkj.ui.mine.wallet.order

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMM
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.OrderEntity

/**
 * One partner order; memberType 4 does not see the registering member's phone.
 */
class OrderAdapter(private val memberType: Int) : LoadMoreAdapter<OrderEntity>(R.layout.listitem_order) {
    override fun convert(holder: BaseViewHolder, item: OrderEntity) {
        holder.setText(R.id.tv_order_name, item.itemName)
        // Only status codes 1, 3 and 4 have their own labels; any other value, such as 0 or 2,
        // shows as awaiting payment.
        holder.setText(R.id.tv_order_status, when (item.orderStatus) {
            1 -> "已支付"
            3 -> "已退款"
            4 -> "已关闭"
            else -> "待支付"
        })
        holder.setText(R.id.tv_order_amount, "订单金额：¥${item.orderAmount}")
        holder.setText(R.id.tv_order_num, "订单号：${item.orderId}")
        // Nickname and mobile are joined by a single space.
        holder.setText(R.id.tv_phone, "会员：${item.nickname} ${item.mobile}")
        holder.setText(R.id.tv_parent_phone, "注册人手机号：${item.parentMobile}")
        // The text is set before the visibility, so a recycled row holds the current value whether
        // it is shown or hidden.
        holder.setGone(R.id.tv_parent_phone, memberType == 4)
        // Converted from seconds to milliseconds before formatting.
        holder.setText(R.id.tv_time, "下单时间：" + (item.createTime * 1000).getYYYYMMDDHHMM())
    }
}
