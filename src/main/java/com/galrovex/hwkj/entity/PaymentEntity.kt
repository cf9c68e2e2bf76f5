package com.galrovex.hwkj.entity

/**
 * A payment method: paymentCode is "wechat_app" or "alipay_app"; check is list state only.
 */
class PaymentEntity {
    var paymentName: String = ""
    var paymentCode: String = ""
    var check: Boolean = false
}
