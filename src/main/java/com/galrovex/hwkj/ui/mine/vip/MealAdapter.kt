/*
 * Binds meal plan rows, each with a price, a struck-through original price, an optional gift title
 * and a selection state held in the item's check flag. Tapping a row clears check on every item,
 * marks the tapped one, passes its position to the registered OnItemClick and redraws all rows. As
 * a result, at most one plan appears selected, and convert restyles each row from its flag.
 */
package com.galrovex.hwkj.ui.mine.vip

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.invisible
import com.example.base.extensions.visible
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.MealEntity

class MealAdapter : LoadMoreAdapter<MealEntity>(R.layout.listitem_price) {
    private var onItemClick: OnItemClick? = null


    override fun convert(holder: BaseViewHolder, item: MealEntity) {
        val layout = holder.getView<ConstraintLayout>(R.id.item_layout)

        holder.setText(R.id.tvGiftTitle, item.giftTitle)
        holder.setText(R.id.tv_title, item.name)
        // toInt truncates, so a price of 29.9 shows as 29.
        holder.setText(R.id.tv_price, item.price.toInt().toString())

        holder.getView<TextView>(R.id.tv_old_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        holder.setText(R.id.tv_old_price, "原价：¥${item.originalPrice.toInt()}")
        // With a gift title, the discount tag replaces the original price; without one, the title
        // and the tag are gone and the original price shows.
        if (!TextUtils.isEmpty(item.giftTitle)) {
            holder.setVisible(R.id.tvGiftTitle, true)

            holder.setVisible(R.id.tv_discount, true)
            holder.getView<View>(R.id.tv_discount).visible()
            holder.getView<View>(R.id.tv_old_price).invisible()
        } else {
            holder.setGone(R.id.tvGiftTitle, true)

            holder.setGone(R.id.tv_discount, true)
            holder.getView<View>(R.id.tv_old_price).visible()
            holder.getView<View>(R.id.tv_discount).invisible()
        }


        // The listener is set on every bind, so it captures the item currently held by this
        // holder.
        layout.setOnClickListener {
            data.forEach {
                it.check = false
            }
            item.check = true
            onItemClick?.onResult(holder.adapterPosition)

            notifyDataSetChanged()
        }
        // Selected rows get the light background and the check image; other rows get the grey
        // background and the image is gone.
        if (item.check) {
            layout.background = ContextCompat.getDrawable(context, R.drawable.bg_fffce3_cor10)
            holder.setVisible(R.id.iv_check_bg, true)
        } else {
            layout.background = ContextCompat.getDrawable(context, R.drawable.bg_d1d1d1_cor10)
            holder.setGone(R.id.iv_check_bg, true)
        }
    }

    fun setOnItemClick(onClick: OnItemClick) {
        // Only one listener is kept, and a later call replaces it.
        onItemClick = onClick
    }

    interface OnItemClick {
        fun onResult(position: Int)
    }

}
