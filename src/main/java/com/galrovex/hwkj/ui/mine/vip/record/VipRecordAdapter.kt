/*
 * Binds one VIP purchase record into a list row and makes the order-number row copy the pay serial
 * to the clipboard when tapped. Both timestamps are multiplied by 1000 before getYYYYMMDDHHMM
 * formats them, so a stored 1 becomes 1000.
 */
package com.galrovex.hwkj.ui.mine.vip.record

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMM
import com.example.base.extensions.toast
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.VipBuyLogEntity
import com.galrovex.hwkj.utils.UIUtils

class VipRecordAdapter : LoadMoreAdapter<VipBuyLogEntity>(R.layout.listitem_vip_record) {
    override fun convert(holder: BaseViewHolder, item: VipBuyLogEntity) {
        holder.setText(R.id.tv_name, item.itemName)
        holder.setText(R.id.tv_price, "¥" + item.orderAmount)
        holder.setText(R.id.tv_pay_type, "支付方式：" + item.paymentName)
        holder.setText(R.id.tv_pay_time, "支付时间：" + (item.payTime * 1000).getYYYYMMDDHHMM())
        // An endTime of -1 marks a lifetime membership and shows 终身 instead of a date. Without
        // this check, -1 would be scaled to -1000 and formatted as a date.
        if (item.endTime.toInt() == -1) {
            holder.setText(R.id.tv_end_time, "会员到期时间：终身")
        } else {
            holder.setText(R.id.tv_end_time, "会员到期时间：" + (item.endTime * 1000).getYYYYMMDDHHMM())
        }
        holder.setText(R.id.tv_order_id, "支付单号：" + item.paySn)
        // The listener is set again on every bind, so a recycled row copies the serial of the item
        // it now shows.
        holder.getView<View>(R.id.tv_order_id).setOnClickListener {
            // An empty pay serial returns before the copy, so no success toast appears when
            // nothing was copied.
            if (TextUtils.isEmpty(item.paySn)) return@setOnClickListener
            UIUtils.copy(context, item.paySn)
            holder.toast("复制成功")
        }
    }

}
