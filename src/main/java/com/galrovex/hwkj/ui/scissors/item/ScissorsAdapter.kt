/*
 * Binds each product row of listitem_scissor to a click handler on its tv_scissors view that opens
 * LinkImportFragment inside PublicActivity. The clicked item's data is not used, so every row
 * opens the same screen.
 */
package com.galrovex.hwkj.ui.scissors.item

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.onClick
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.entity.ProductEntity
import com.galrovex.hwkj.ui.home.duplicate.link.LinkImportFragment

class ScissorsAdapter : LoadMoreAdapter<ProductEntity>(R.layout.listitem_scissor) {

    /**
     * Only the click is wired here, so each row keeps whatever its layout displays by default.
     */
    override fun convert(holder: BaseViewHolder, item: ProductEntity) {
        holder.getView<View>(R.id.tv_scissors).onClick {
            PublicActivity.start(context,LinkImportFragment::class.java)
        }
    }
}
