/*
 * Feeds a banner carousel from a list of image strings. onCreateHolder makes each page a full-size
 * ImageView. onBindView hands that page's string to Coil, which loads it into the view
 * asynchronously.
 */
package com.galrovex.hwkj.ui.home.create.product

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest

class BannerAdapter(mDatas: List<String>) :
    com.youth.banner.adapter.BannerAdapter<String, BannerAdapter.BannerViewHolder>(mDatas) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        // MATCH_PARENT for width and height, so the image fills the whole banner page.
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        //进行设置宽高等等 位置
        imageView.layoutParams = layoutParams
        // CENTER_CROP scales the image to cover the whole page and trims what overflows, so images
        // of any aspect ratio leave no empty bands.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder, data: String, position: Int, size: Int) {
        val imageView = holder.imageView
        imageView.let {
            val imageLoader = Coil.imageLoader(it.context)
            val request = ImageRequest.Builder(it.context)
                .data(data)
                .target(it)//设置图片显示的ImageView
                .build()
            // enqueue returns at once and the image appears when loading ends; each bind of a
            // recycled holder issues a fresh request for its new data.
            imageLoader.enqueue(request)
        }
    }

    class BannerViewHolder(view: ImageView) :
        RecyclerView.ViewHolder(view) {
        var imageView: ImageView

        init {
            this.imageView = view
        }
    }
}
