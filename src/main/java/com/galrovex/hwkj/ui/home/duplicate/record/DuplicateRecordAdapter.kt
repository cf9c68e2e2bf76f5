/*
 * Binds each de-duplication record row: a rounded thumbnail, name, creation time, duration, a
 * status label and a preview button whose colour follows the status. Tapping either the row or the
 * button opens the player fragment for the processed video.
 */
package com.galrovex.hwkj.ui.home.duplicate.record

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.dp2px
import com.example.base.extensions.getYYYYMMDDHHMM
import com.example.base.extensions.onClick
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.entity.VideoFlowEntity
import com.galrovex.hwkj.ui.home.material.paly.PlayVideoFragment

class DuplicateRecordAdapter : LoadMoreAdapter<VideoFlowEntity>(R.layout.listitem_duplicate) {
    override fun convert(holder: BaseViewHolder, item: VideoFlowEntity) {
        holder.getView<ImageView>(R.id.iv_img).apply {
            val videoUrl = item.videoUrl
            // The thumbnail comes from the source videoUrl, not from videoUrlNew, which is used
            // for playback.
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(videoUrl)
                .target(this)
                .apply {
                    // The corner radius is 5 dp converted to pixels for the current screen.
                    transformations(RoundedCornersTransformation(5.dp2px()))
                }
                .build()
            imageLoader.enqueue(request)
        }
        holder.setText(R.id.tv_video_id, item.productName)
        holder.setText(R.id.tv_time, "创建时间：${item.createTime.getYYYYMMDDHHMM()}")
        // Only these two exact strings hide the duration; any other text, including an empty one,
        // is shown with a seconds suffix.
        if (item.duration == "0.00" || item.duration == "0") {
            holder.setGone(R.id.tv_duration, true)
        } else {
            // Rows are recycled, so visibility is set again here to undo a hide left by an earlier
            // item.
            holder.setVisible(R.id.tv_duration, true)
            holder.setText(R.id.tv_duration, "时长：${item.duration}s")
        }
        // 0 means in progress, 1 means finished, and every other value is treated as failed; only
        // 1 gets the green preview button.
        when (item.status) {
            0 -> {
                holder.setText(R.id.tv_status, "去重中")
                holder.getView<TextView>(R.id.tv_status).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.bg_21cba5_circle),
                    null,
                    null,
                    null
                )


                holder.getView<TextView>(R.id.tv_preview_video).background = ContextCompat.getDrawable(context,R.drawable.bg_d0cece_cor25)
            }

            1 -> {
                holder.setText(R.id.tv_status, "已完成")
                // Clearing the drawable matters because a recycled row may still carry the status
                // dot set for an in-progress item.
                holder.getView<TextView>(R.id.tv_status)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)


                holder.getView<TextView>(R.id.tv_preview_video).background = ContextCompat.getDrawable(context,R.drawable.bg_21cba5_cor25)
            }

            else -> {
                holder.setText(R.id.tv_status, "去重失败")
                holder.getView<TextView>(R.id.tv_status)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                holder.getView<TextView>(R.id.tv_preview_video).background = ContextCompat.getDrawable(context,R.drawable.bg_d0cece_cor25)
            }
        }
        //预览
        holder.itemView.onClick {
            // Nothing opens while the processed URL is empty, whatever the status label shows.
            if (TextUtils.isEmpty(item.videoUrlNew)) return@onClick
            PublicActivity.start(
                context,
                PlayVideoFragment::class.java,
                Pair("url", item.videoUrlNew),
                Pair("type", 1)
            )
        }
        // This uses the same guard and destination as the row click, so both targets behave
        // identically.
        holder.getView<View>(R.id.tv_preview_video).onClick {
            if (TextUtils.isEmpty(item.videoUrlNew)) return@onClick
            PublicActivity.start(
                context,
                PlayVideoFragment::class.java,
                Pair("url", item.videoUrlNew),
                Pair("type", 1)
            )
        }
    }
}
