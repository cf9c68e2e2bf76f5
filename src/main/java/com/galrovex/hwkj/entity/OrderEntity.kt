package com.galrovex.hwkj.entity

/**
 * A VIP order of a downline member (partner order list); orderStatus 0 unpaid, 1 paid, 3 refunded,
 * 4 closed; times in seconds.
 */
class OrderEntity {
    var orderId: String = ""
    var paySn: String = ""
    var vipMealId: String = ""
    var itemName: String = ""
    var orderAmount: String = ""
    var orderStatus: Int = 0
    var createTime: Long = 0
    var payTime: Long = 0
    var mobile: String = ""
    var nickname: String = ""
    var parentMobile: String = ""
}
