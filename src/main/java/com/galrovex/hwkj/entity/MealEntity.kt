package com.galrovex.hwkj.entity

/**
 * A VIP meal (plan); recommend 1 marks the one chosen by default, check is list state only.
 */
class MealEntity {
    var id: String = ""
    var name: String = ""
    var content: String = ""
    var price: Double = 0.0
    var originalPrice: Double = 0.0
    var giftTitle: String = ""
    var recommend: Int = 0
    var check: Boolean = false
}
