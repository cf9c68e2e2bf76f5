/*
 * Lists caption styles as a single choice marked by each ExtraEntity's check flag. A tap clears
 * every flag, sets the tapped row's flag, tells the listener and redraws the whole list.
 */
package com.galrovex.hwkj.ui.home.create.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.ExtraEntity

/**
 * 字幕样式：单选
 */
class CaptionAdapter : LoadMoreAdapter<ExtraEntity>(R.layout.listitem_captions) {

    private var onItemClick: OnItemClick? = null

    override fun convert(holder: BaseViewHolder, item: ExtraEntity) {
        holder.setText(R.id.tv_name, item.name)
        holder.setBackgroundResource(
            R.id.tv_name,
            if (item.check) R.drawable.bg_caption_select_true else R.drawable.bg_caption_select_false
        )
        holder.itemView.setOnClickListener {
            // Clearing every row first leaves exactly one checked, even if the list started with
            // several.
            data.forEach { it.check = false }
            item.check = true
            onItemClick?.onResult(item)
            notifyDataSetChanged()
        }
    }

    interface OnItemClick {
        fun onResult(item: ExtraEntity)
    }

    fun setOnItemClick(onClick: OnItemClick) {
        onItemClick = onClick
    }
}
