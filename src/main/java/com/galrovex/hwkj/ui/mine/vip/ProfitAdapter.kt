/*
 * Binds one benefit per cell, setting the icon from the entity's resource id and the title from
 * its name; there is no click handling.
 */
package com.galrovex.hwkj.ui.mine.vip

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.ProfitEntity

/**
 * The VIP benefits grid: an icon and its label.
 */
class ProfitAdapter : LoadMoreAdapter<ProfitEntity>(R.layout.listitem_profit) {
    override fun convert(holder: BaseViewHolder, item: ProfitEntity) {
        holder.setImageResource(R.id.iv_img, item.icon)
        holder.setText(R.id.tv_title, item.name)
    }
}
