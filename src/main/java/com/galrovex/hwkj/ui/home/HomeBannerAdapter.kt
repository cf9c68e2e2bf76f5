/*
 * Feeds a three-page home banner. The banner's data items 0, 1 and 2 are indexes into
 * bannerImages, and every bound page gets a click listener built from its position and this
 * adapter.
 */
package com.galrovex.hwkj.ui.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.galrovex.hwkj.R
import com.youth.banner.adapter.BannerAdapter

import ext.onViewClick

class HomeBannerAdapter(
    activity: FragmentActivity
) : BannerAdapter<Int, HomeBannerAdapter.BannerHolder>(listOf(0, 1, 2)) {

    val activity: Activity = activity

    /**
     * Must have an entry for every value in the data list passed to the constructor, or binding
     * throws.
     */
    val bannerImages = intArrayOf(
        R.mipmap.banner_1,
        R.mipmap.banner_2,
        R.mipmap.banner_3
    )

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_banner, parent, false)
        return BannerHolder(view)
    }

    override fun onBindView(
        holder: BannerHolder,
        data: Int,
        position: Int,
        size: Int
    ) {
        holder.imageView.setImageResource(bannerImages[data])
        // A fresh listener is created on each bind, carrying that page's position.
        val clickListener = BannerClickListener(position, this)
        holder.imageView.onViewClick(clickListener)
    }

    class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.img_banner)
    }
}
