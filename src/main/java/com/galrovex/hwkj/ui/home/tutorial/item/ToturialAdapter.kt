/*
 * Binds each HelpParamEntity row of the tutorial list: key becomes the title, and a non-empty
 * value marks the row as a link. Link rows are colored color_21cba5 and, when tapped, open value
 * as a URI in an external viewer, while rows with an empty value stay black and ignore taps.
 */
package com.galrovex.hwkj.ui.home.tutorial.item

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.example.base.utils.L
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.HelpParamEntity

/**
 *description 新手教程列表
 */
class ToturialAdapter:LoadMoreAdapter<HelpParamEntity>(R.layout.listitem_tutorial) {

    override fun convert(holder: BaseViewHolder, item: HelpParamEntity) {
        holder.setText(R.id.tv_title,item.key)

        if (item.value.isEmpty()){
            holder.getView<TextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(context,R.color.black))
        }else{
            holder.getView<TextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(context,R.color.color_21cba5))
        }

        holder.itemView.setOnClickListener {
            // Checked again at click time, so empty-value rows, already colored black above, do
            // nothing when tapped.
            if (item.value.isNotEmpty()){
                L.d("url:" + item.value)
                val uri: Uri = Uri.parse(item.value)
                //创建Intent对象，激发ACTION_VIEW动作，该动作可以打开浏览器
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            }
        }
    }
}
