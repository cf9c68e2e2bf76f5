/*
 * Lists voice-over voices as a single choice, where the row with an empty id means no voice. A tap
 * clears check and playStatus on every row, then checks the tapped row and marks it playing unless
 * it is the none row. It then calls the listener and redraws the list, so at most one row is
 * checked and playing.
 */
package com.galrovex.hwkj.ui.home.create.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.ExtraEntity

/**
 * 口播人声：单选，点中的一行试听（id 为空的是“无”）
 */
class SoundAdapter : LoadMoreAdapter<ExtraEntity>(R.layout.listitem_sound) {

    private var onItemClick: OnItemClick? = null

    override fun convert(holder: BaseViewHolder, item: ExtraEntity) {
        val none = item.id == ""
        holder.setText(R.id.tv_sound_name, item.name)
        // iv_no_music shows only on the none row, while the voice icon and the play icon show only
        // on the other rows.
        holder.setGone(R.id.iv_no_music, !none)
        holder.setGone(R.id.iv_sound, none)
        holder.setGone(R.id.iv_play, none)
        holder.setImageResource(R.id.iv_play, if (item.playStatus) R.mipmap.ic_pause else R.mipmap.ic_play)
        holder.setBackgroundResource(
            R.id.iv_check,
            if (item.check) R.drawable.bg_sound_select_true else R.drawable.bg_sound_select_false
        )
        holder.itemView.setOnClickListener {
            data.forEach {
                it.check = false
                it.playStatus = false
            }
            item.check = true
            // Choosing the none row leaves nothing marked as playing.
            item.playStatus = !none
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
