/*
 * Binds AssetListEntity items into a load-more list: a circle-cropped avatar, a name shortened to
 * three segments when possible, and selected or normal styling driven by each item's check flag.
 * A row's click checks that item alone and reports it to listener.
 */
package com.galrovex.hwkj.ui.home.ai.digital

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.onClick
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.AssetListEntity

class DigitalAdapter : LoadMoreAdapter<AssetListEntity>(R.layout.item_ai_roleplay_character_recommended) {

    var listener: OnItemCheckListener? = null
    /**
     * Name text color when the item is checked; normalColor is used otherwise.
     */
    val selectedColor = Color.parseColor("#0B8F73")
    val normalColor = Color.parseColor("#4A4F52")

    override fun convert(
        holder: BaseViewHolder,
        item: AssetListEntity
    ) {
        val entity = item

        // 头像
        val imgRoleIcon = holder.getView<ImageView>(R.id.image)
        val imageLoader = Coil.imageLoader(imgRoleIcon.context)
        // The app icon is shown while loading and also if the avatar fails to load.
        val request = ImageRequest.Builder(imgRoleIcon.context)
            .data(entity.avatar)
            .target(imgRoleIcon)
            .transformations(CircleCropTransformation())
            .scale(Scale.FIT)
            .placeholder(R.mipmap.ic_app_icon)
            .error(R.mipmap.ic_app_icon)
            .build()
        imageLoader.enqueue(request)

        // 名字：至少三段时取前三段，用中点·分隔
        val rawName = entity.name
        // Splits on both ASCII and full-width commas, trimming and dropping empty pieces, so "A,
        // B,,C，D" gives A, B, C, D and is shown as "A·B·C".
        val parts = rawName.split(",", "，").map { it.trim() }.filter { it.isNotEmpty() }
        val truncated = if (parts.size >= 3) {
            parts.take(3).joinToString("·")
        } else {
            // With fewer than three pieces the raw name is shown unchanged, commas included, so
            // "A,B" stays "A,B".
            rawName
        }
        holder.setText(R.id.name, truncated)

        // 选中状态
        if (entity.check) {
            // The radio background, check icon, text color and weight all follow entity.check and
            // are set in both cases, since rows are recycled.
            holder.getView<ImageView>(R.id.imgView).background =
                ContextCompat.getDrawable(context, R.drawable.hwkj_ic_radio_on)
        } else {
            holder.getView<ImageView>(R.id.imgView).background =
                ContextCompat.getDrawable(context, R.drawable.hwkj_ic_radio_off)
        }

        // 勾选图标
        holder.getView<ImageView>(R.id.ivCheckText).visibility = if (entity.check) View.VISIBLE else View.GONE

        // 名字文字颜色
        holder.getView<TextView>(R.id.name).apply {
            setTextColor(if (entity.check) selectedColor else normalColor)
            typeface = if (entity.check) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }

        // 点击
        holder.itemView.onClick {
            data.forEach { it.check = it === entity }
            notifyDataSetChanged()
            listener?.onItemChecked(entity)
        }
    }

    /**
     * Callback type for listener, receiving the checked entity.
     */
    interface OnItemCheckListener {
        fun onItemChecked(entity: AssetListEntity)
    }
}
