/*
 * Binds WorkEntity rows of the creation record list and routes three gestures to the constructor's
 * callbacks. A tap previews, the tv_review_video button, relabelled 保存, saves, and a long press
 * deletes.
 */
package com.galrovex.hwkj.ui.home.ai.work

import android.view.View
import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.onClick
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.WorkEntity

/**
 * One work per row (the creation record row): a tap previews it, the button saves it, a long press deletes it.
 */
class WorkAdapter(
    private val preview: (WorkEntity) -> Unit,
    private val save: (WorkEntity) -> Unit,
    private val delete: (WorkEntity) -> Unit
) : LoadMoreAdapter<WorkEntity>(R.layout.listitem_create_record) {
    override fun convert(holder: BaseViewHolder, item: WorkEntity) {
        holder.getView<ImageView>(R.id.iv_img).load(item.imageUrl)
        holder.setText(R.id.tv_name, item.content)
        holder.setText(R.id.tv_create_time, item.createTime)
        holder.setText(R.id.tv_duration, "时长：${item.duration}s")
        // The status line shows failReason.
        holder.setText(R.id.tv_status, item.failReason)
        holder.setText(R.id.tv_review_video, "保存")
        holder.itemView.onClick { preview(item) }
        holder.getView<View>(R.id.tv_review_video).onClick { save(item) }
        // Returning true consumes the long press, so the tap's preview does not also fire.
        holder.itemView.setOnLongClickListener {
            delete(item)
            true
        }
    }
}
