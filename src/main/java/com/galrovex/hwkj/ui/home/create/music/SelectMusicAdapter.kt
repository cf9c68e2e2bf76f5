/*
 * Binds music entries into rows of a load-more list, with a default image, the name, a check mark
 * and a play or pause icon taken from each entry's flags. Row taps and next-button taps go to
 * OnItemClick with type codes 1 and 2, so the owner decides whether to play or pick.
 */
package com.galrovex.hwkj.ui.home.create.music

import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import coil.load

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.ExtraEntity

/**
 * DesCription: 选择音乐
 */
class SelectMusicAdapter : LoadMoreAdapter<ExtraEntity>(R.layout.listitem_select_music) {

    /**
     * Holds one listener, and setOnItemClick replaces it; while it is null, taps still update the
     * flags.
     */
    private var onItemClick: OnItemClick? = null

    override fun convert(holder: BaseViewHolder, item: ExtraEntity) {
        (holder!!.getView<ImageView>(R.id.iv_bg)).load(R.mipmap.ic_default_music)
        holder.setText(R.id.tv_name, item.name)
        holder.itemView.setOnClickListener {

            // Only one entry can be selected. Every entry in the adapter is reset, not just the
            // visible rows, so after a tap at most one entry is checked and playing.
            data.forEach {
                it.check = false
                it.playStatus = false
            }
            item.check = true
            // An entry whose id is the empty string gets checked but keeps its play flag off, so
            // its row shows the play icon.
            if (item.id != ""){
                item.playStatus = true
            }

            onItemClick?.onResult(1,item)
            // Redraws all rows because any entry's flags may have changed.
            notifyDataSetChanged()
        }

        var nextBtn = holder.getView<View>(R.id.nextBtn)
        nextBtn!!.setOnClickListener {
            onItemClick?.onResult(2,item)
        }

        if (item.check) {
            holder.getView<ImageView>(R.id.iv_check)!!.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_music_select_true
                )
            )
        } else {
            holder.getView<ImageView>(R.id.iv_check)!!.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_music_select_false
                )
            )
        }

        if (item.playStatus) {
            holder.getView<ImageView>(R.id.iv_play)!!.setImageResource(R.mipmap.ic_pause)
        } else {
            holder.getView<ImageView>(R.id.iv_play)!!.setImageResource(R.mipmap.ic_play)
        }
    }

    interface OnItemClick{
        fun onResult(type : Int, item : ExtraEntity)
    }

    fun setOnItemClick(onClick : OnItemClick){
        onItemClick = onClick
    }
}
