/*
 * Two mutable counters, isVip and num, both starting at 0.
 */
package com.galrovex.hwkj.entity

class CheckMemberEntity {
    var isVip : Int = 0
    var num : Int = 0
}
