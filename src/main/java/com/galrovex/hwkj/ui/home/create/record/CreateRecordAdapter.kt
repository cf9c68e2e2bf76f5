/*
 * Binds one creation record per list row: it loads a cover image with rounded corners, fills in
 * the title, creation time and duration, and styles the status label and review button by the
 * record's status code. Taps on the row and taps on the review button follow the same rule. Status
 * 1 opens PreviewFragment through PublicActivity with the record under the key "item". Any other
 * status only shows a toast.
 */
package com.galrovex.hwkj.ui.home.create.record

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.dp2px
import com.example.base.extensions.getYYYYMMDDHHMMSS
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.entity.CreateVideoRecordEntity
import com.galrovex.hwkj.ui.home.preview.PreviewFragment

class CreateRecordAdapter : LoadMoreAdapter<CreateVideoRecordEntity>(R.layout.listitem_create_record) {
    override fun convert(holder: BaseViewHolder, item: CreateVideoRecordEntity) {
        //如果备用图片有图片，则采用该图片展示
        if (!TextUtils.isEmpty(item.spareImg)) {
            // The two branches differ only in the image source. spareImg is used when it is
            // non-empty (TextUtils.isEmpty treats null and "" alike), and mainImg is used
            // otherwise. Both round the corners by 5 dp converted to pixels.
            val view = holder.getView<ImageView>(R.id.iv_img)
            val request = ImageRequest.Builder(view.context)
                .data(item.spareImg)
                .target(view)
                .transformations(RoundedCornersTransformation(dp2px(5).toFloat()))
                .build()
            // enqueue returns immediately, and the image is set on the view when the load
            // finishes.
            Coil.imageLoader(view.context).enqueue(request)
        } else {
            val view = holder.getView<ImageView>(R.id.iv_img)
            val request = ImageRequest.Builder(view.context)
                .data(item.mainImg)
                .target(view)
                .transformations(RoundedCornersTransformation(dp2px(5).toFloat()))
                .build()
            Coil.imageLoader(view.context).enqueue(request)
        }
        holder.setText(R.id.tv_name, item.title)
        holder.setText(
            R.id.tv_create_time,
            "创作时间:${getYYYYMMDDHHMMSS(item.createTime.times(1000))}"
        )
        holder.setText(R.id.tv_duration, "时长：${item.duration}s")
        // This is reset to visible on every bind because statuses 2 and 3 hide the button, and the
        // holder may be reused for a row with another status.
        holder.setVisible(R.id.tv_review_video, true)
//        创作状态 0 创作中 1成功 2失败 3取消
        when (item.status) {
            0 -> {
                holder.setText(R.id.tv_status, "创作中")
                val drawable = ContextCompat.getDrawable(context, R.drawable.bg_21cba5_circle)
                holder.getView<TextView>(R.id.tv_status)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                holder.getView<TextView>(R.id.tv_review_video)
                    .background = ContextCompat.getDrawable(context, R.drawable.bg_d0cece_cor25)
            }
            1 -> {
                holder.setText(R.id.tv_status, "已完成")
                holder.getView<TextView>(R.id.tv_status)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                holder.getView<TextView>(R.id.tv_review_video)
                    .background = ContextCompat.getDrawable(context, R.drawable.bg_21cba5_cor25)
            }
            2 -> {
                holder.setText(R.id.tv_status, "创作失败")
                holder.getView<TextView>(R.id.tv_status)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                holder.setGone(R.id.tv_review_video, true)
            }
            3 -> {
                holder.setText(R.id.tv_status, "已取消")
                holder.getView<TextView>(R.id.tv_status)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                holder.setGone(R.id.tv_review_video, true)
            }
        }
        holder.itemView.onClick {
            if (item.status==1){
                PublicActivity.start(
                    context,PreviewFragment::class.java,"item" to item)
            }else{
                toast("视频创作中，下拉刷新查看进度")
            }
        }
        // The button repeats the row's rule, so a tap that lands on the button behaves the same as
        // a tap on the row.
        holder.getView<TextView>(R.id.tv_review_video).onClick {
            if (item.status==1){
                PublicActivity.start(
                    context,PreviewFragment::class.java,"item" to item)
            }else{
                toast("视频创作中，下拉刷新查看进度")
            }
        }
    }
}
