/*
 * Gives a RecyclerView a list that is effectively endless by repeating the VIP member texts in a
 * loop, so scrolling never reaches an end.
 */
package com.galrovex.hwkj.ui.mine.vip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.VipMemberEntity

class AutoPollAdapter(
    private var mContext: Context,
    private var mData: MutableList<VipMemberEntity>?
) : RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_auto_poll, parent, false)
        return BaseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The modulo wraps any position back into the real data: with 3 entries, position 7 shows
        // entry 1. This expects mData to be non-null and non-empty.
        holder.content.text = mData!![holder.adapterPosition % mData!!.size].text
    }

    /**
     * Reports Integer.MAX_VALUE items so that positions keep going past the size of the real data.
     */
    override fun getItemCount() = Integer.MAX_VALUE

    class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var content: TextView = itemView.findViewById(R.id.tv_text)
    }

}
