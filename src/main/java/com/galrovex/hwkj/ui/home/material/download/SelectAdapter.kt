/*
 * Lists the picked lenses in order with cover, position number and duration. The delete icon
 * removes its entry and redraws the list so the numbers close up. It then passes the item to the
 * listener so the grid's selection drops it too.
 */
package com.galrovex.hwkj.ui.home.material.download

import android.widget.ImageView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.dp2px
import com.example.base.extensions.onClick
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.ProductLensEntity.ProductLensItemEntity

/**
 * 已选素材：封面、序号、时长；点删除移出这一条并回调
 */
class SelectAdapter : LoadMoreAdapter<ProductLensItemEntity>(R.layout.listitem_select_material) {

    interface OnItemClick {
        fun onResult(item: ProductLensItemEntity)
    }

    private var onItemClick: OnItemClick? = null

    fun setOnItemClick(onItemClick: OnItemClick) {
        this.onItemClick = onItemClick
    }

    override fun convert(holder: BaseViewHolder, item: ProductLensItemEntity) {
        holder.getView<ImageView>(R.id.iv_img).load(item.posterUri) {
            transformations(RoundedCornersTransformation(5.dp2px()))
        }
        // The number comes from the row position, e.g. after deleting the first of three rows, the
        // old second row shows 1.
        holder.setText(R.id.tv_num, "${holder.layoutPosition + 1}")
        holder.setText(R.id.tv_duration, "${item.lensDuration}s")
        holder.getView<ImageView>(R.id.iv_delete_img).onClick {
            remove(item)
            // 序号跟着位置变
            notifyDataSetChanged()
            onItemClick?.onResult(item)
        }
    }
}
