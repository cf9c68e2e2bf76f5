/*
 * Keeps an activity as a Context and a PopupWindow reference that starts out null. It also holds a
 * list adapter for model items that highlights the item whose id matches a given id. ModelAdapter
 * renders each PointsItemEntity as a cell with a name, a points-cost label, a selection icon and a
 * divider, and draws the matching cell in bold with a highlight color and outline.
 */
package com.galrovex.hwkj.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.PointsItemEntity

class PopupWindowHelper (context : FragmentActivity){

    private val context : Context = context
    private var popupWindow : PopupWindow? = null

    /**
     * selectedId is fixed at construction, so changing the selection needs a new adapter; the
     * no-arg constructor passes an empty id, which matches no item.
     */
    class ModelAdapter(val selectedId: String): LoadMoreAdapter<PointsItemEntity>(R.layout.item_grid_model){
        constructor(): this("")
        override fun convert(holder: BaseViewHolder, item: PointsItemEntity) {
            // The isNotEmpty check means an item with an empty id is never shown as selected.
            val select = selectedId.isNotEmpty() && selectedId == item.id
            holder.getView<TextView>(R.id.tv_content).run {
                text = item.name
                typeface = if (select) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                setTextColor(ContextCompat.getColor(this@ModelAdapter.context,if (select) R.color.c_764120 else R.color.color_subtitle))
            }
            holder.itemView.setBackgroundResource(if (select) R.drawable.bg_rect_stroke_ff9c30_c10 else R.drawable.bg_rect_stroke_place_holder_c10)
            holder.setText(R.id.tv_label,"消耗" + item.points + "积分")
            // INVISIBLE rather than GONE keeps the icon's space, so selected and unselected cells
            // share the same layout.
            holder.getView<ImageView>(R.id.iv_select_icon).visibility = if (select) View.VISIBLE else View.INVISIBLE
            // Hides the divider only under the last row: with 5 items, position 4 gets GONE and
            // positions 0 to 3 get VISIBLE.
            holder.getView<View>(R.id.view_divider).visibility = if (holder.adapterPosition != itemCount - 1) View.VISIBLE else View.GONE
        }
    }

}
