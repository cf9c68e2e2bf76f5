package com.galrovex.hwkj.entity

/**
 * All fields are read-only, and orderAmount is a string that must be parsed before calculations.
 */
class VipBuyLogEntity {
    val id: String = ""

    //商品name
    val itemName: String = ""

    //商品价格
    val orderAmount: String = ""

    //商户单号
    val orderId: String = ""
    //订单状态 订单状态:0待支付,1已支付,2已退款
    val orderStatus: Int = 0

    val paySn: String = ""

    val payTime: Long = 0

    //支付方式
    val paymentName: String = ""

    val endTime: Long = 0

    //vip状态 1生效中 不然显示已过期
    val vipStatus: Int = 0
}
