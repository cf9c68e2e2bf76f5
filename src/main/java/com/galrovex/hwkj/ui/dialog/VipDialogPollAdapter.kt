/*
 * Makes a RecyclerView list look endless by reporting Int.MAX_VALUE items and mapping each
 * position back into items with a modulo, so scrolling wraps around to the first entry.
 */
package com.galrovex.hwkj.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.VipMemberEntity

/**
 * VIP 列表适配器，支持无限轮播
 */
class VipDialogPollAdapter(
    val items: List<VipMemberEntity>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 没有数据时不展示，避免取模时除以零
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vip_dialog_list, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as Holder
        // The position wraps with a modulo, so with 3 items position 7 shows items[7 % 3] =
        // items[1]. This is only reached when items is non-empty.
        h.textView.text = items[h.adapterPosition % items.size].text
    }

    /**
     * Caches the text view that is looked up once when each row is inflated.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tv_msg_text)
    }
}
