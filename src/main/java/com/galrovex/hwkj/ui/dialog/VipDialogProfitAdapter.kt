/*
 * Binds VIP benefit rows, each showing an item's icon, title and description. The icon is tinted
 * with a colour pair chosen by the row's adapter position, so consecutive rows cycle through five
 * styles.
 */
package com.galrovex.hwkj.ui.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R

class VipDialogProfitAdapter : LoadMoreAdapter<VipProfitItem>(R.layout.item_vip_dialog_profit) {

    /**
     * Accent colours for the icon pixels. They are matched by index with backgroundColors, so both
     * arrays must keep the same length.
     */
    val accentColors = intArrayOf(
        Color.parseColor("#21CBA5"),
        Color.parseColor("#4A8FE0"),
        Color.parseColor("#E8944A"),
        Color.parseColor("#8B5CE0"),
        Color.parseColor("#E06A6A")
    )

    val backgroundColors = intArrayOf(
        Color.parseColor("#EAF7F1"),
        Color.parseColor("#EAF1FB"),
        Color.parseColor("#FDF1E7"),
        Color.parseColor("#F3EEFB"),
        Color.parseColor("#FDECEC")
    )

    override fun convert(holder: BaseViewHolder, item: VipProfitItem) {
        val imgIcon: ImageView = holder.getView(R.id.img_icon)
        // NO_POSITION (-1) falls back to style 0; any other position wraps, e.g. row 7 gives 7 % 5
        // = 2.
        val position = if (holder.adapterPosition >= 0)
            holder.adapterPosition % accentColors.size
        else 0
        val iconRes: Int = item.iconRes
        val title: String = item.title
        val desc: String = item.desc
        imgIcon.setImageResource(iconRes)
        imgIcon.backgroundTintList = ColorStateList.valueOf(backgroundColors[position])
        // SRC_IN repaints the icon's opaque pixels in the accent colour while keeping its shape.
        imgIcon.colorFilter = PorterDuffColorFilter(accentColors[position], PorterDuff.Mode.SRC_IN)
        holder.setText(R.id.tv_title, title)
        holder.setText(R.id.tv_desc, desc)
    }
}
