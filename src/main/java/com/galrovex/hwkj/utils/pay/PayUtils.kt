package com.galrovex.hwkj.utils.pay

import android.app.Activity
import com.example.base.common.RxBus
import com.galrovex.hwkj.common.PayStatusEnum
import com.galrovex.hwkj.entity.WeChatEntity
import com.galrovex.hwkj.entity.event.PayStatusEvent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Hands an order to the payment app; the outcome comes back as PayStatusEvent.
 */
object PayUtils {
    /** No Alipay SDK is in this build, so an Alipay order is reported as failed (unpaid). */
    fun toAliPay(activity: Activity, orderInfo: String, extra: String) {
        RxBus.getDefaultInstance().post(PayStatusEvent(PayStatusEnum.PAY_FAIL))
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
