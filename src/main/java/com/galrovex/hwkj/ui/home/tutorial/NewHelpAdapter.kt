/*
 * Binds each help entry to a list row: a rounded thumbnail loaded from param2, a title from
 * remark, and a click that opens the play screen.
 */
package com.galrovex.hwkj.ui.home.tutorial

import android.widget.ImageView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.click
import com.example.base.extensions.dp2px
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.entity.NoviceHelpEntity
import com.galrovex.hwkj.ui.home.tutorial.play.PlayFragment

class NewHelpAdapter : LoadMoreAdapter<NoviceHelpEntity>(R.layout.listitem_new_help) {

    override fun convert(holder: BaseViewHolder, item: NoviceHelpEntity) {
        holder.getView<ImageView>(R.id.iv_img).apply {
            load(item.param2) {
                // The corner radius is 5 dp converted to pixels.
                transformations(RoundedCornersTransformation(5.dp2px()))
            }
        }
        holder.setText(R.id.tv_title, item.remark)
        holder.itemView.click {
            // Entries with an empty value do nothing on click; otherwise the whole entity is
            // passed to PlayFragment under the key "item" inside PublicActivity.
            if (item.value.isNotEmpty()) {
                PublicActivity.start(
                    context,
                    PlayFragment::class.java, Pair("item", item)
                )
            }
        }
    }
}
