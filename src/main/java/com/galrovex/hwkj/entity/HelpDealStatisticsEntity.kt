/*
 * Holds deal statistics: member and order counts as ints, amount as string.
 */
package com.galrovex.hwkj.entity

class HelpDealStatisticsEntity {
    var dealMemberNum: Int = 0
    var dealOrderNum: Int = 0
    var dealAmount: String = ""
}
