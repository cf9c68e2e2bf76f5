/*
 * Starts third-party authorization logins and hands the result to a callback supplied by the
 * caller. WeChat goes through the UMeng share SDK and returns the platform's user-info map.
 * Kuaishou goes through the Kwai auth SDK and returns an authorization code. In both paths the
 * callback runs only on success. Failures show a toast, and a cancel does nothing beyond a log
 * line in ksLogin.
 */
package com.galrovex.hwkj.manager

import androidx.fragment.app.FragmentActivity
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.kwai.auth.ILoginListener
import com.kwai.auth.KwaiAuthAPI
import com.kwai.auth.common.InternalResponse
import com.kwai.auth.login.kwailogin.KwaiAuthRequest
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 登录相关操作
 */
object LoginUtil {
    /**
     * 微信授权登录
     *
     * @param activity
     * @param successFun 成功回调
     */
    fun login(activity: FragmentActivity, successFun: (MutableMap<String, String>) -> Unit) {
        // Catches only exceptions thrown while starting the request; errors reported later arrive
        // through onError instead.
        try {
            // Returns early with a toast when WeChat is not installed, so no listener is
            // registered and successFun never runs.
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                toast("未安装微信")
                return
            }
            val config =
                UMShareConfig()
            // Makes the SDK ask for authorization on each user-info request instead of reusing an
            // earlier grant.
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(activity).setShareConfig(config)
            UMShareAPI.get(activity).getPlatformInfo(
                activity,
                SHARE_MEDIA.WEIXIN,
                object : UMAuthListener {
                    override fun onStart(platform: SHARE_MEDIA) {}

                    override fun onComplete(
                        platform: SHARE_MEDIA,
                        action: Int,
                        data: MutableMap<String, String>
                    ) {
                        // successFun runs before the openid log line, and getValue throws if the
                        // map lacks an "openid" key, by which point the callback has already run.
                        successFun(data)
                        L.e("openid-->" + data.getValue("openid"))
                    }

                    override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                        toast("授权登录失败，请重试")
                    }

                    override fun onCancel(platform: SHARE_MEDIA, action: Int) {}
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 快手授权登录
     *
     * @param activity
     * @param successFun 成功回调
     */
    fun ksLogin(activity: FragmentActivity, successFun: (String) -> Unit) {
        val loginListener = object : ILoginListener {
            override fun onSuccess(response: InternalResponse) {
                // Logs only that a code arrived, not the code itself.
                L.i("response.code received")
                successFun(response.code)
            }

            override fun onFailed(state: String, errCode: Int, errMsg: String) {
                toast(errMsg)
                L.i("errCode=" + errCode + ",errMsg=" + errMsg)
            }

            override fun onCancel() {
                L.i("auth is cancel")
                // 登录取消
            }
        }
        // Asks for an authorization code for the user_info scope and accepts either the kwai_app
        // or the nebula_app platform; the state string is fixed.
        val request = KwaiAuthRequest.Builder()
            .setState("state_str")
            .setRequiredScopes("user_info")
            .setAuthMode("code")
            .setLoginType(1)
            .setPlatformArray(arrayOf("kwai_app", "nebula_app"))
            .build()
        KwaiAuthAPI.getInstance().sendRequest(activity, request, loginListener)
    }
}
