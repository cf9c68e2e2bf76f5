package com.galrovex.hwkj.utils.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.example.base.common.RxBus
import com.galrovex.hwkj.common.PayStatusEnum
import com.galrovex.hwkj.entity.WeChatEntity
import com.galrovex.hwkj.entity.event.PayStatusEvent
import com.galrovex.hwkj.utils.ThreadUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Hands an order to the payment app; the outcome comes back as PayStatusEvent.
 */
object PayUtils {
    /**
     * Hands the order to the Alipay SDK off the main thread (payV2 waits for the payment); its resultStatus comes
     * back on the main thread: "9000" paid, "6001" cancelled, any other failed.
     */
    fun toAliPay(activity: Activity, orderInfo: String, extra: String) {
        ThreadUtils.runOnSubThread {
            val status = when (PayTask(activity).payV2(orderInfo, true)["resultStatus"]) {
                "9000" -> PayStatusEnum.PAY_SUCCESS
                "6001" -> PayStatusEnum.PAY_CANCEL
                else -> PayStatusEnum.PAY_FAIL
            }
            activity.runOnUiThread { RxBus.getDefaultInstance().post(PayStatusEvent(status)) }
        }
    }

    /** Sends the order to WeChat; WeChat's pay-entry activity reports the outcome. */
    fun toWXPay(activity: Activity, info: WeChatEntity) {
        val api = WXAPIFactory.createWXAPI(activity, info.appid)
        api.registerApp(info.appid)
        val req = PayReq()
        req.appId = info.appid
        req.partnerId = info.mch_id
        req.prepayId = info.prepay_id
        req.packageValue = info.`package`
        req.nonceStr = info.nonce_str
        req.timeStamp = info.time_stamp
        req.sign = info.sign
        api.sendReq(req)
    }
}
