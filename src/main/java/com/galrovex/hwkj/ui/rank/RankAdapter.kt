/*
 * Binds ranked ProductEntity rows with a rounded cover, title, price, praise rate, commission
 * percent and the earning it implies; bt_orderShow is registered for child clicks.
 */
package com.galrovex.hwkj.ui.rank

import android.widget.ImageView

import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.dp2px
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.ProductEntity
import com.galrovex.hwkj.utils.UIUtils

class RankAdapter : LoadMoreAdapter<ProductEntity>(R.layout.item_rank) {
    init {
        //增加多个子布局点击事件
        addChildClickViewIds(R.id.bt_orderShow)
    }
    override fun convert(holder: BaseViewHolder, item: ProductEntity) {
        // spareImg wins when present; otherwise cover is used.
        val cover = if (item.spareImg.isNullOrEmpty()) item.cover else item.spareImg
        holder.getView<ImageView>(R.id.iv_cover).load(cover) {
            val radius = 8.dp2px()
            transformations(RoundedCornersTransformation(radius, radius, radius, radius))
        }
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_price, "¥${item.price}")

        holder.setVisible(R.id.ll_earn,true)
                //好评率  佣金比  赚
        holder.setText(R.id.tv_rank,"好评率 ${item.dyApplauseRateV2}%")
        try {
            // A failed parse is caught and the view is emptied, so a recycled row shows no other
            // product's value; e.g. "12.7" shows 12%.
            holder.setText(R.id.bt_purchase, "${item.activityCosRatio.toDouble().toInt()}%")
        }catch (ex:Exception){
            ex.printStackTrace()
            holder.setText(R.id.bt_purchase, "")
        }
        try {
            // Earning is the ratio percent of price: ratio 20 and price 50 give 0.2 × 50 = 10
            // before formatting, with 元 appended.
            holder.setText(R.id.tv_earnPrice,UIUtils.decimalFormat(item.activityCosRatio.toDouble() / 100 * item.price.toDouble()) + "元")
        }catch (ex:Exception){
            ex.printStackTrace()
            holder.setText(R.id.tv_earnPrice, "")
        }
    }

}
