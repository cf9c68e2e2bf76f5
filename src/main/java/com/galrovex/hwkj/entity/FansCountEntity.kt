package com.galrovex.hwkj.entity

/**
 * Invited-user counts: all, registered today, and those who bought VIP.
 */
class FansCountEntity {
    var total: Int = 0
    var today: Int = 0
    var buyTotal: Int = 0
}
