package com.galrovex.hwkj.entity

/**
 * An invited user (a row of fansList); createTime is in seconds.
 */
class FansEntity {
    var id: String = ""
    var nickname: String = ""
    var mobile: String = ""
    var avatar: String = ""
    var vipLv: Int = 0
    var createTime: Long = 0
}
