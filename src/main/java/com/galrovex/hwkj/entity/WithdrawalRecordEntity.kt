/*
 * Holds one withdrawal record as read-only properties, each defaulting to zero or an empty string;
 * no constructor parameter sets them.
 */
package com.galrovex.hwkj.entity

class WithdrawalRecordEntity {
    val id = 0
    val paymentCode: String = ""
    val paymentType = 0
    val withdrawSn: String = ""
    val tradeSn: String = ""
    val paymentState = 0
    val amount: String = ""
    val lockStatus = 0
    val bankUser: String = ""
    val bankNo: String = ""
    val bankType = 0
    val pdcErrorMsg: String = ""
    val paymentTime: Long = 0
    val createTime: Long = 0
}
