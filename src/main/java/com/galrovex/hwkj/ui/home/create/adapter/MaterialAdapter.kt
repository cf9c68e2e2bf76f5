/*
 * Shows each lens material on the creation page as a cover loaded by Coil with 5dp rounded
 * corners, plus its lensDuration followed by "s", so 12 shows as "12s". Rows get no click handling
 * here.
 */
package com.galrovex.hwkj.ui.home.create.adapter

import android.widget.ImageView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.dp2px
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.ProductLensEntity

/**
 * 创作页的视频素材：封面和时长
 */
class MaterialAdapter :
    LoadMoreAdapter<ProductLensEntity.ProductLensItemEntity>(R.layout.listitem_material) {

    override fun convert(holder: BaseViewHolder, item: ProductLensEntity.ProductLensItemEntity) {
        // dp2px turns 5dp into pixels for the current screen density before the corners are cut.
        holder.getView<ImageView>(R.id.iv_img).load(item.posterUri) {
            transformations(RoundedCornersTransformation(5.dp2px()))
        }
        holder.setText(R.id.tv_duration, "${item.lensDuration}s")
    }
}
