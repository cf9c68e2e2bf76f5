/*
 * Binds each MealEntity as one selectable package row showing its name, content, price as a whole
 * number and a recommend badge. Selection is single-choice and stored on the entities themselves
 * through their check flag. A tap clears every item's flag, sets the tapped one and redraws the
 * list, so convert can restyle each row from its flag. The tapped position is then reported to
 * listener, which PurchaseFragment uses to set selectedMeal.
 */
package com.galrovex.hwkj.ui.home.ai.purchase

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.onClick
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.MealEntity

class PurchaseAdapter : LoadMoreAdapter<MealEntity>(2131427509) {

    /**
     * Taps still move the selection when this is null; they just go unreported.
     */
    var listener: OnItemSelectListener? = null

    interface OnItemSelectListener {
        fun onItemSelect(position: Int)
    }

    override fun convert(holder: BaseViewHolder, item: MealEntity) {
        val view = holder.getView<ConstraintLayout>(R.id.mRelativeLayout)
        val textView = holder.getView<TextView>(R.id.subtitle_text)

        holder.setText(R.id.subtitle_text, item.name)
        holder.setText(R.id.text, item.content)
        // The price passes through toInt() before display, so the label never shows a fractional
        // part.
        holder.setText(R.id.price_text, item.price.toInt().toString())

        // holder.adapterPosition is read at click time, not bind time, so the reported position
        // matches the row's current place in the list.
        view.onClick {
            data.forEach { meal -> meal.check = false }
            item.check = true
            // A full redraw is needed because the previously checked row, possibly elsewhere in
            // the list, must repaint in the unselected style.
            notifyDataSetChanged()
            listener?.onItemSelect(holder.adapterPosition)
        }
        // 选中与未选中的背景和文字样式
        if (item.check) {
            // Both branches set background, typeface and colour, because a recycled view would
            // otherwise keep the last row's style.
            view.background = ContextCompat.getDrawable(context, 2131165361)
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.setTextColor(ContextCompat.getColor(context, 2131034174))
        } else {
            view.background = ContextCompat.getDrawable(context, 2131165359)
            textView.typeface = Typeface.DEFAULT
            textView.setTextColor(ContextCompat.getColor(context, 2131034175))
        }

        // Only recommend == 1 shows the badge; every other value hides it.
        holder.getView<TextView>(R.id.tv_recommend).visibility =
            if (item.recommend == 1) View.VISIBLE else View.GONE
    }
}
