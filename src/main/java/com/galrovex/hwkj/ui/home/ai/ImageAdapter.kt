/*
 * Shows picked photos up to maxCount, plus one trailing add slot while there is room. The item
 * count and view type follow from the size of photos. Binding shows either the add label or a
 * rounded image loaded with Coil, together with its remove icon. It also wires click handlers that
 * keep the position they were bound at.
 */
package com.galrovex.hwkj.ui.home.ai

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.example.base.extensions.click
import com.example.base.extensions.dp2px
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.galrovex.hwkj.R

class ImageAdapter(
    val context: Context,
    val photos: ArrayList<Photo>?,
    val itemLayoutId: Int,
    val cornerRadiusDp: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: OnPhotoChangeListener? = null
    var maxCount = 3
    val VIEW_TYPE_ADD = 1001
    val VIEW_TYPE_IMAGE = 1002
    var mode = 1

    /**
     * Ignores -1 and out-of-range positions. After removing, it rebinds every row from position
     * onward, because their stored click positions shift down by one, and inserts the add slot
     * when it reappears.
     */
    fun removeItem(position: Int) {
        if (position == -1) return
        try {
            if (photos!!.size > position) {
                val wasFull = photos.size >= maxCount
                photos.removeAt(position)
                notifyItemRemoved(position)
                if (wasFull) notifyItemInserted(photos.size)
                notifyItemRangeChanged(position, photos.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // With maxCount 3, two photos give 3 rows, the last being the add slot; three photos give
        // 3 rows and no slot.
        return if (photos!!.size < maxCount)
            photos.size + 1  // 不满上限时显示添加按钮，占一个位置
        else
            photos.size      // 满上限时不再显示按钮
    }

    override fun getItemViewType(position: Int): Int {
        // The slot index equals photos.size, one past the last photo, so it only matches when
        // getItemCount has added the slot.
        return if (position == photos!!.size) VIEW_TYPE_ADD else VIEW_TYPE_IMAGE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder

        // Views are recycled, so both branches set both visibilities.
        if (getItemViewType(position) == VIEW_TYPE_ADD) {
            viewHolder.removeIcon.visibility = View.GONE
            viewHolder.addLabel.visibility = View.VISIBLE
        } else {
            viewHolder.addLabel.visibility = View.GONE
            viewHolder.removeIcon.visibility = View.VISIBLE

            val imagePath = photos!![position].path

            val photoImage = viewHolder.photoImage
            val imageLoader = Coil.imageLoader(photoImage.context)
            // The same pixel radius is applied to all four corners.
            val radius = cornerRadiusDp.dp2px()
            val request = ImageRequest.Builder(photoImage.context)
                .data(imagePath)
                .target(photoImage)
                .transformations(RoundedCornersTransformation(radius, radius, radius, radius))
                .build()
            imageLoader.enqueue(request)
        }
        // Mode 1 selects the first label text; any other value selects the second.
        if (mode == 1) {
            viewHolder.addLabel.text = "选择产品图"
        } else {
            viewHolder.addLabel.text = "选择参考图"
        }
        // Actions: 1 add, 2 remove, 3 preview.
        viewHolder.addLabel.click { listener?.onPhotoChanged(1, position) }

        viewHolder.removeIcon.click { listener?.onPhotoChanged(2, position) }
        viewHolder.photoImage.click { listener?.onPhotoChanged(3, position) }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Both view types share one layout, and binding toggles which parts of it are visible.
        val view = LayoutInflater.from(context).inflate(itemLayoutId, viewGroup, false)
        return ViewHolder(view)
    }

    interface OnPhotoChangeListener {

        /**
         * Receives the action code (1 add, 2 remove, 3 preview) and the tapped position.
         */
        fun onPhotoChanged(
            action: Int,
            position: Int
        )
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photoImage: ImageView = view.findViewById(R.id.imgView)
        val removeIcon: ImageView = view.findViewById(R.id.removeIcon)
        val addLabel: TextView = view.findViewById(R.id.addLabel)
    }
}
