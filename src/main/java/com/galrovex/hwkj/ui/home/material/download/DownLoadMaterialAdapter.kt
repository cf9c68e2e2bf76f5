/*
 * Draws each lens-type group as a title over a nested grid of lenses, and keeps the picks in
 * selectList, which every group shares. Tapping a lens toggles it in that list and redraws all
 * groups, so each pick shows its place in the order. It then tells the listener, and the download
 * screen uses that call to refresh its strip of picked lenses.
 */
package com.galrovex.hwkj.ui.home.material.download

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.dp2px
import com.example.base.extensions.onClick
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.ProductLensEntity
import com.galrovex.hwkj.entity.ProductLensEntity.ProductLensItemEntity

/**
 * 按镜头类型分组的素材：组名和组内镜头网格。点一个镜头选中或取消，selectList 按选中顺序保存
 */
class DownLoadMaterialAdapter : LoadMoreAdapter<ProductLensEntity>(R.layout.listitem_download_material) {

    interface OnItemClick {
        fun onResult()
    }

    /**
     * The list keeps the order in which lenses were picked; a lens counts as picked when any entry
     * matches it.
     */
    val selectList = mutableListOf<ProductLensItemEntity>()
    private var onItemClick: OnItemClick? = null

    fun setOnItemClick(onItemClick: OnItemClick) {
        this.onItemClick = onItemClick
    }

    override fun convert(holder: BaseViewHolder, item: ProductLensEntity) {
        holder.setText(R.id.tv_lens_name, item.title)
        // Every bind builds a fresh inner adapter, so a full refresh rebuilds each group's grid
        // from selectList.
        val itemAdapter = ItemAdapter()
        holder.getView<RecyclerView>(R.id.mRecyclerView).adapter = itemAdapter
        itemAdapter.setList(item.linsList)
    }

    private inner class ItemAdapter :
        LoadMoreAdapter<ProductLensItemEntity>(R.layout.listitem_download_material_item) {

        override fun convert(holder: BaseViewHolder, item: ProductLensItemEntity) {
            holder.getView<ImageView>(R.id.iv_img).load(item.posterUri) {
                transformations(RoundedCornersTransformation(5.dp2px()))
            }
            holder.setText(R.id.tv_duration, "${item.lensDuration}s")
            // The index is -1 when the lens is not picked, which hides the mask and the number;
            // otherwise the number is the 1-based place, e.g. the third pick shows 3.
            val index = selectList.indexOfFirst { it.matches(item) }
            holder.setGone(R.id.ivSelectmask, index < 0)
            holder.setGone(R.id.tv_sort_num, index < 0)
            holder.setText(R.id.tv_sort_num, "${index + 1}")
            holder.itemView.onClick {
                // removeAll returns true only if something matched, so a picked lens is dropped
                // and an unpicked one is appended to the end.
                if (!selectList.removeAll { it.matches(item) }) selectList.add(item)
                // 序号会变，所有分组都刷新
                this@DownLoadMaterialAdapter.notifyDataSetChanged()
                onItemClick?.onResult()
            }
        }
    }
}
