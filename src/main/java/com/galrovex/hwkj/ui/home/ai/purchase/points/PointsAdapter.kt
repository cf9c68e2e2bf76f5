/*
 * Binds one points record per row: its title, its formatted creation time, and a signed amount
 * coloured by type. A divider line is hidden on the last row.
 */
package com.galrovex.hwkj.ui.home.ai.purchase.points

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMMSS
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.PointsEntity

class PointsAdapter : LoadMoreAdapter<PointsEntity>(2131427516) {

    override fun convert(holder: BaseViewHolder, item: PointsEntity) {
        holder.setText(R.id.tv_title, item.pointsItemName)
        // createTime is multiplied by 1000 before getYYYYMMDDHHMMSS receives it.
        holder.setText(R.id.tv_time, getYYYYMMDDHHMMSS(item.createTime * 1000))
        // type 为 0 表示扣除积分
        if (item.type == 0) {
            holder.setText(R.id.tv_points_count, "-${item.points}")
            holder.setTextColor(R.id.tv_points_count, ContextCompat.getColor(context, 2131034183))
        } else {
            holder.setText(R.id.tv_points_count, "+${item.points}")
            holder.setTextColor(R.id.tv_points_count, ContextCompat.getColor(context, 2131034174))
        }
        // The divider shows unless this row's adapterPosition equals itemCount - 1.
        holder.getView<View>(R.id.line).visibility =
            if (holder.adapterPosition != itemCount - 1) View.VISIBLE else View.GONE
    }
}
