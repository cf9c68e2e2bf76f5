/*
 * Lists payment methods, each with a name, an icon chosen by paymentCode and a check mark, and
 * keeps a single selection through each item's check flag. A tap clears every flag, sets the
 * tapped item and redraws all rows, with no callback to the caller.
 */
package com.galrovex.hwkj.ui.mine.vip

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.PaymentEntity

class PayAdapter : LoadMoreAdapter<PaymentEntity>(R.layout.listitem_pay) {

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: PaymentEntity) {
        holder.setText(R.id.name, item.paymentName)

        // Only the two listed codes set an icon here; any other code leaves the image untouched.
        when (item.paymentCode) {
            "wechat_app" -> holder.setImageResource(R.id.image, R.mipmap.ic_weixin_pay)
            "alipay_app" -> holder.setImageResource(R.id.image, R.mipmap.ic_ali_pay)
        }

        holder.itemView.setOnClickListener {
            data.forEach {
                it.check = false
            }
            item.check = true
            notifyDataSetChanged()
        }
        // The check icon is set on every bind, so a reused row always shows the state of its
        // current item.
        if (item.check) {
            holder.getView<ImageView>(R.id.check).setImageResource(R.mipmap.ic_select_true)
        } else {
            holder.getView<ImageView>(R.id.check).setImageResource(R.mipmap.ic_select_false)
        }
    }
}
