/*
 * Handles callbacks from the Douyin open SDK. onCreate builds the API client and passes it the
 * launching intent, with this activity as the handler, so the SDK reports its result through
 * onResp or onErrorIntent. A successful authorization posts its auth code as a TiktokAuthEvent on
 * RxBus for other screens to pick up. Failed authorizations and share results only show a toast.
 * The activity finishes after any response.
 */
package com.galrovex.hwkj.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.example.base.common.RxBus
import com.example.base.extensions.toast
import com.galrovex.hwkj.entity.event.TiktokAuthEvent

class DouYinEntryActivity : Activity(), IApiEventHandler {
    /**
     * Stays null until onCreate assigns it.
     */
    var douYinOpenApi: DouYinOpenApi? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        douYinOpenApi = DouYinOpenApiFactory.create(this)
        // Must run after the client is created, because this call is what triggers the handler
        // callbacks below.
        douYinOpenApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            // authorization response
            2 -> {
                val authResp = resp as Authorization.Response
                if (resp.isSuccess) {
                    RxBus.defaultInstance.post(TiktokAuthEvent(authResp.authCode))
                } else {
                    toast("授权失败")
                }
            }
            // share response
            4 -> {
                val shareResp = resp as Share.Response
                // An error code outside these six cases shows no toast, but the activity still
                // finishes.
                when (shareResp.errorCode) {
                    0 -> {
                        toast("分享成功")
                    }
                    -2 -> {
                        toast("分享取消")
                    }
                    -3 -> {
                        toast("分享失败")
                    }
                    -5 -> {
                        toast("文件解析错误")
                    }
                    -4 -> {
                        toast("第三方未获取分享权限或获取权限失败")
                    }
                    -1 -> {
                        toast("未知错误")
                    }
                }
            }
        }
        // Runs for every response type, including types other than 2 and 4, so the activity never
        // stays open after a response.
        finish()
    }

    override fun onErrorIntent(intent: Intent) {
        toast("Intent出错")
    }
}
