/*
 * Binds each ProductEntity to a row of a load-more product list. It picks an image and fills in
 * the title, commission, price, sales and estimated earnings. It then hides the price-related
 * views when the logged-in user has member type 4. Each bind makes those views visible again
 * before the member check, so recycled rows never carry over another item's hidden state.
 */
package com.galrovex.hwkj.ui.home.item

import android.text.TextUtils
import android.widget.ImageView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.dp2px
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.ProductEntity
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.manager.UserGlobalManager
import com.galrovex.hwkj.utils.UIUtils

class ProductAdapter:LoadMoreAdapter<ProductEntity>(R.layout.listitem_product) {

    init {

        // Registering this id sends taps on the button to the adapter's child-click listener
        // instead of the row click.
        addChildClickViewIds(R.id.onekeyBtn)
    }

    override fun convert(holder: BaseViewHolder, item: ProductEntity) {
        // spareImg takes priority, and cover is used only when spareImg is null or empty, since
        // TextUtils.isEmpty treats null as empty.
        if(!TextUtils.isEmpty(item.spareImg)) {
            holder.getView<ImageView>(R.id.iv_img).load(item.spareImg){
                transformations(RoundedCornersTransformation(5.dp2px()))
            }
        }
        else{
            holder.getView<ImageView>(R.id.iv_img).load(item.cover){
                transformations(RoundedCornersTransformation(5.dp2px()))
            }
        }

        holder.setText(R.id.tv_title,item.title)
        try {
            // The ratio string is parsed, then truncated, not rounded: "12.8" shows "佣金12%". If
            // parsing fails, the view is emptied, so a recycled row shows no other item's ratio.
            holder.setText(R.id.tvCosRatio,"佣金"+item.activityCosRatio.toDouble().toInt()+"%")
        }catch (e:Exception){
            e.printStackTrace()
            holder.setText(R.id.tvCosRatio,"")
        }
        holder.setText(R.id.tv_price,"¥"+item.price)
        // Above 10000, sales are shown in units of ten thousand with integer division, so 25300
        // becomes "销量2万+". Exactly 10000 takes the else branch and shows "销量10000".
        if(item.sales>10000){
            holder.setText(R.id.tv_scale,"销量"+item.sales/10000+"万+")
        }
        else{
            holder.setText(R.id.tv_scale,"销量"+item.sales)
        }
        try {
            // Earnings are the price times the ratio as a percent: price "50" with ratio "12.8"
            // gives 6.4 before formatting. If either string fails to parse, the view is emptied.
            holder.setText(R.id.tv_make,"预估赚"+ UIUtils.decimalFormat(item.price.toDouble()*(item.activityCosRatio.toDouble()/100))+"元")
        }catch (e:Exception){
            e.printStackTrace()
            holder.setText(R.id.tv_make,"")
        }
        holder.setVisible(R.id.commission_layout,true)
        holder.setVisible(R.id.tv_price,true)
        holder.setVisible(R.id.tv_dsj,true)
        holder.setVisible(R.id.tv_scale,true)
        // Member type 4 does not see price, sales or commission
        if(LoginGlobalManager.isLogin()){
            val user = UserGlobalManager.user
            if(user != null&&user.memberType==4){
                holder.setGone(R.id.commission_layout,true)
                holder.setGone(R.id.tv_price,true)
                holder.setGone(R.id.tv_dsj,true)
                holder.setGone(R.id.tv_scale,true)
            }
        }
    }
}
