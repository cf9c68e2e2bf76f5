package com.galrovex.hwkj.entity

/**
 * A commission settled to the partner for one order; times in seconds.
 */
class OrderSettlementEntity {
    var orderId: String = ""
    var orderAmount: String = ""
    var incomeMoney: String = ""
    var settlementDesc: String = ""
    var settlementTime: Long = 0
}
