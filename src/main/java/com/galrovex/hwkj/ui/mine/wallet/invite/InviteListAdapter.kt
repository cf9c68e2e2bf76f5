/*
 * Binds each FansEntity row of the invite list, loading the avatar with Coil as a circle crop,
 * with the default avatar shown while loading and on error.
 */
package com.galrovex.hwkj.ui.mine.wallet.invite

import android.widget.ImageView
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMM
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.FansEntity

/**
 * One invited user: avatar, nickname, VIP mark, phone and registration time (seconds).
 */
class InviteListAdapter : LoadMoreAdapter<FansEntity>(R.layout.listitem_invite) {
    override fun convert(holder: BaseViewHolder, item: FansEntity) {
        holder.getView<ImageView>(R.id.iv_avatar).load(item.avatar) {
            transformations(CircleCropTransformation())
            placeholder(R.mipmap.ic_default_avatar)
            error(R.mipmap.ic_default_avatar)
        }
        holder.setText(R.id.tv_nick_name, item.nickname)
        // The VIP mark is hidden only when vipLv is exactly 0; any other level shows it.
        holder.setGone(R.id.iv_is_vip, item.vipLv == 0)
        holder.setText(R.id.tv_phone, item.mobile)
        // createTime is converted from seconds to milliseconds before formatting, e.g. 1700000000
        // becomes 1700000000000.
        holder.setText(R.id.tv_add_time, "注册时间：" + (item.createTime * 1000).getYYYYMMDDHHMM())
    }
}
