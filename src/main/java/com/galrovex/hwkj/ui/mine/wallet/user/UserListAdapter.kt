/*
 * Binds each UserEntity row and wires its copy button to put that member's mobile on the
 * clipboard.
 */
package com.galrovex.hwkj.ui.mine.wallet.user

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.getYYYYMMDDHHMM
import com.example.base.extensions.toast
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.UserEntity
import com.galrovex.hwkj.utils.UIUtils

/**
 * One downline member: phone (copyable), registration time (seconds) and VIP state.
 */
class UserListAdapter : LoadMoreAdapter<UserEntity>(R.layout.listitem_user) {
    override fun convert(holder: BaseViewHolder, item: UserEntity) {
        holder.setText(R.id.tv_phone, item.mobile)
        holder.setText(R.id.tv_create_time, "注册时间：" + (item.createTime * 1000).getYYYYMMDDHHMM())
        // Any vipLv above 0 counts as a member; 0 or less shows as not opened.
        holder.setText(R.id.tv_is_vip, if (item.vipLv > 0) "已开通会员" else "未开通")
        // The listener is set on every bind and replaces the one left by the row's previous item
        // when views are recycled.
        holder.getView<android.view.View>(R.id.coypBtn).setOnClickListener {
            UIUtils.copy(context, item.mobile)
            toast("复制成功")
        }
    }
}
