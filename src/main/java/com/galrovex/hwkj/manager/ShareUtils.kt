/*
 * Shares a web link to a chosen platform through the UMeng share SDK, building a UMWeb card from
 * the ShareEntity's url, title, content and image. If the url is empty, nothing is shared. Errors
 * and cancellation show a toast, while start and success are silent.
 */
package com.galrovex.hwkj.manager

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.example.base.extensions.toast
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.ShareEntity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * 分享
 */
object ShareUtils {
    /**
     * @param activity
     * @param shareMedia 分享类型
     * @param shareBean 分享消息实体类
     */
    fun shareUrl(activity: FragmentActivity, shareMedia: SHARE_MEDIA, shareBean: ShareEntity) {
        // A null or empty url skips sharing entirely, with no feedback to the caller.
        if (!TextUtils.isEmpty(shareBean.url)) {
            val web = UMWeb(shareBean.url)
            web.title = shareBean.title
            // Uses the app's bundled icon as the thumbnail when no image is given; otherwise the
            // img string goes to UMImage as it is.
            if (TextUtils.isEmpty(shareBean.img))
                web.setThumb(UMImage(activity, R.mipmap.icon))
            else
                web.setThumb(UMImage(activity, shareBean.img))
            web.description = shareBean.content
            ShareAction(activity)
                .withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(object : UMShareListener {
                    override fun onStart(platform: SHARE_MEDIA) {}

                    override fun onResult(platform: SHARE_MEDIA) {}

                    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                        toast("分享失败，请重试")
                    }

                    override fun onCancel(platform: SHARE_MEDIA) {
                       toast("取消分享")
                    }

                }).share()
        }
    }
}
