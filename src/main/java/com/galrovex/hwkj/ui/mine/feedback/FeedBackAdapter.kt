/*
 * Turns a list of picked photos into RecyclerView items and adds an add tile after the photos
 * while there are fewer than selectMax. Each bind sets click listeners that report to the
 * registered OnItemClick with a type code and the bound position: 1 for add, 2 for delete and 3
 * for tapping a photo. The counting and binding code dereferences the list with !!, so the list
 * must be non-null before the adapter is used. remove and removeAll change the list in place and
 * notify the view.
 */
package com.galrovex.hwkj.ui.mine.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.example.base.extensions.dp2px
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.galrovex.hwkj.R

class FeedBackAdapter(
    private val context: Context,
    val list: ArrayList<Photo>? = null
) :
    RecyclerView.Adapter<FeedBackAdapter.ViewHolder>() {
    private var onItemClick: OnItemClick? = null
    /**
     * Caps the photo count. Once the list reaches this value, getItemCount stops adding the add
     * tile.
     */
    var selectMax = 9 //最大图片值

    private val TYPE_ADD_IMAGE = 1001
    private val TYPE_PICTURE = 1002

    override fun getItemCount(): Int {
        // With selectMax 9, three photos give four items, with the add tile at position 3. Nine
        // photos give nine items and no add tile.
        return if (list!!.size < selectMax) {
            list.size + 1
        } else {
            list.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            //列表末尾的位置是加号
            TYPE_ADD_IMAGE
        } else {
            TYPE_PICTURE
        }
    }
    fun removeAll() {
        list?.clear()
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        try {
            if (position != -1 && list!!.size > position) {
                list.removeAt(position)
                notifyItemRemoved(position)
                // At selectMax photos there was no add tile; one fewer brings it back at the end.
                if (list.size == selectMax - 1) notifyItemInserted(list.size)
                // Rebinds the shifted items so that their click listeners, which capture the
                // position at bind time, report the new indices.
                notifyItemRangeChanged(position, list.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return  LayoutInflater.from(context).inflate(R.layout.listitem_feedback, viewGroup, false).let(::ViewHolder)
    }

    /**
     * This is true only for the index just past the last photo. That index exists only while
     * getItemCount has added the add tile.
     */
    private fun isShowAddItem(position: Int): Boolean {
        val size = list!!.size
        return position == size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD_IMAGE) {
            viewHolder.deleteImg.visibility = View.GONE
            viewHolder.ivAddImg.visibility = View.VISIBLE
        } else {
            viewHolder.ivAddImg.visibility = View.GONE
            viewHolder.deleteImg.visibility = View.VISIBLE
            val ivDefaultImg = viewHolder.ivDefaultImg
            val loader = Coil.imageLoader(ivDefaultImg.context)
            val request = ImageRequest.Builder(ivDefaultImg.context)
                .data(list!![position].path)
                .target(ivDefaultImg)
                .transformations(RoundedCornersTransformation(5.dp2px()))
                .build()
            loader.enqueue(request)
        }
        viewHolder.ivAddImg.setOnClickListener {
            onItemClick?.onResult(1, position)
        }
        viewHolder.deleteImg.setOnClickListener {
            onItemClick?.onResult(2, position)
        }
        viewHolder.ivDefaultImg.setOnClickListener {
            // On the add tile, the image area acts as add. On a photo, it reports type 3.
            if (viewHolder.ivAddImg.visibility == View.VISIBLE) {
                onItemClick?.onResult(1, position)
            } else {
                onItemClick?.onResult(3, position)
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivAddImg: ImageView = view.findViewById(R.id.add_img_ico)
        val ivDefaultImg: ImageView = view.findViewById(R.id.iv_default_image)
        val deleteImg: ImageView = view.findViewById(R.id.iv_delete)

    }

    fun setOnItemClick(onClick: OnItemClick) {
        onItemClick = onClick
    }

    interface OnItemClick {
        fun onResult(type: Int, position: Int)
    }
}
