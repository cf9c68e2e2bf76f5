/*
 * Binds each product row of the material list: the image, title, price, commission, estimated
 * earnings, sales and rating. It then shows or hides the figure blocks and wires two taps. Both
 * taps read the login state from LoginGlobalManager and the user from UserGlobalManager when the
 * tap happens, not when the row is bound. Each opens its screen through PublicActivity with the
 * product id.
 */
package com.galrovex.hwkj.ui.home.material.item

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.dp2px
import com.example.base.extensions.invisible
import com.example.base.extensions.onClick
import com.example.base.extensions.visible
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.entity.ProductEntity
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.manager.UserGlobalManager
import com.galrovex.hwkj.ui.home.create.product.ProductDetailFragment
import com.galrovex.hwkj.ui.home.material.download.DownLoadMaterialFragment
import com.galrovex.hwkj.ui.login.LoginFragment
import com.galrovex.hwkj.utils.UIUtils

class MaterialAdapter() : LoadMoreAdapter<ProductEntity>(R.layout.listitem_scissor) {

    /**
     * Runs on every bind, including rebinds of recycled rows, so each view it touches has to be
     * set on every path.
     */
    override fun convert(holder: BaseViewHolder, item: ProductEntity) {
        // Uses spareImg when it is non-null and non-empty, and falls back to cover otherwise; both
        // get corners of 5dp converted to pixels.
        if (!TextUtils.isEmpty(item.spareImg)) {
            holder.getView<ImageView>(R.id.iv_img)
                .load(item.spareImg) {
                    transformations(RoundedCornersTransformation(5.dp2px().toFloat()))
                }
        } else {
            holder.getView<ImageView>(R.id.iv_img)
                .load(item.cover) {
                    transformations(RoundedCornersTransformation(5.dp2px().toFloat()))
                }
        }
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_price, item.price.toString())
        // The ratio is truncated, not rounded: a ratio of 12.9 shows as 12%.
        try {
            holder.setText(
                R.id.tv_commission,
                "${(item.activityCosRatio.toDouble()).toInt()}%"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // A recycled row must not keep the figure of the item bound before.
            holder.setText(R.id.tv_commission, "")
        }
        try {
            // Earnings are the price times the ratio over 100: a price of 100 with a ratio of 12.5
            // gives 12.5 before UIUtils.decimalFormat formats it. A failed conversion blanks the
            // field.
            holder.setText(
                R.id.tv_make,
                "预估赚${UIUtils.decimalFormat(item.price.toDouble() * (item.activityCosRatio.toDouble() / 100))}元"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            holder.setText(R.id.tv_make, "")
        }
        // Above 10000, sales are shown in units of ten thousand using integer division: 25000
        // gives 2万+, while exactly 10000 is shown as 10000.
        if (item.sales > 10000) {
            holder.setText(R.id.tv_scale, "${item.sales / 10000}万+")
        } else {
            holder.setText(R.id.tv_scale, "${item.sales}")
        }
        // Shows the mean of descScore, servScore and postScore, passed through
        // UIUtils.calculatePercentage.
        try {
            holder.setText(
                R.id.tv_evaluate,
                "${UIUtils.calculatePercentage((item.descScore + item.servScore + item.postScore) / 3)}%"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        holder.setText(R.id.tv_store, item.shopName)
        holder.setText(R.id.tv_scissors, "下载素材")

        // All four blocks are made visible first, so a recycled row that was hidden for a type-4
        // member is restored; invisible keeps their space in the layout.
        holder.getView<View>(R.id.price_layout).visible()
        holder.getView<View>(R.id.commission_layout).visible()
        holder.getView<View>(R.id.scale_layout).visible()
        holder.getView<View>(R.id.evaluate_layout).visible()
        if (LoginGlobalManager.isLogin) {
            // Members of type 4 don't see price, commission, sales or rating
            if (UserGlobalManager.user?.memberType == 4) {
                holder.getView<View>(R.id.price_layout).invisible()
                holder.getView<View>(R.id.commission_layout).invisible()
                holder.getView<View>(R.id.scale_layout).invisible()
                holder.getView<View>(R.id.evaluate_layout).invisible()
            }
        }

        // Opens the download screen only for a logged-in user whose vipLv is not 4, passing the
        // detail URL as well. A user who is not logged in goes to LoginFragment with the product
        // id.
        holder.getView<View>(R.id.tv_scissors).onClick {
            if (LoginGlobalManager.isLogin) {
                if (UserGlobalManager.user?.vipLv != 4) {
                    //下载素材
                    PublicActivity.start(
                        context,
                        DownLoadMaterialFragment::class.java,
                        Pair("productId", item.id),
                        Pair("productUrl", item.detailUrl)
                    )
                }
            } else {
                //去登录
                PublicActivity.start(context, LoginFragment::class.java, Pair("productId", item.id))
            }

        }
        // Opens the product detail for users who are not logged in and for logged-in users whose
        // memberType is not 4; for memberType 4 the tap does nothing.
        holder.itemView.onClick {
            if (LoginGlobalManager.isLogin) {
                if (UserGlobalManager.user?.memberType != 4) {
                    PublicActivity.start(
                        context, ProductDetailFragment::class.java, Pair("productId", item.id)
                    )
                }
            } else {
                PublicActivity.start(
                    context, ProductDetailFragment::class.java, Pair("productId", item.id)
                )
            }
        }

    }
}
