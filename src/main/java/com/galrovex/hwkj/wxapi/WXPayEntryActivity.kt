/*
 * Creates a WeChat API when the activity is created and hands each intent it receives to
 * handleIntent, which calls back onReq or onResp; a pay response is mapped to PayStatusEnum and
 * posted on RxBus, and the screen closes after any response.
 */
package com.galrovex.hwkj.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.example.base.common.RxBus
import com.galrovex.hwkj.common.PayStatusEnum
import com.galrovex.hwkj.entity.event.PayStatusEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat delivers the outcome of a payment that PayUtils.toWXPay started here; it goes on to
 * VipFragment as a PayStatusEvent.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, null)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the intent just handled when the activity is
        // reused.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Responses of other types post nothing but still close the screen.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val status = when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> PayStatusEnum.PAY_SUCCESS
                BaseResp.ErrCode.ERR_USER_CANCEL -> PayStatusEnum.PAY_CANCEL
                else -> PayStatusEnum.PAY_FAIL
            }
            RxBus.getDefaultInstance().post(PayStatusEvent(status))
        }
        finish()
    }
}
