package com.galrovex.hwkj.entity

/**
 * Totals of the filtered partner orders: orders, distinct buyers and the paid amount.
 */
class OrderCountEntity {
    var dealOrderNum: Int = 0
    var dealMemberNum: Int = 0
    var dealAmount: String = "0"
}
