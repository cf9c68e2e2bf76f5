/*
 * Shows each product detail image URL as its own row, loaded into iv_img by Coil; the list items
 * are plain URL strings.
 */
package com.galrovex.hwkj.ui.home.create.product

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R

/**
 * 商品详情图：每行一张图片
 */
class ProductImgAdapter : LoadMoreAdapter<String>(R.layout.listitem_product_img) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.iv_img).load(item)
    }
}
