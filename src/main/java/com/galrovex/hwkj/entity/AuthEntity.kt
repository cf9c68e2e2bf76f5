/*
 * Member profile and bank details. The strings are vals and the numeric fields have private
 * setters, so outside code can read them but cannot change them.
 */
package com.galrovex.hwkj.entity

class AuthEntity {
    val memberNickname: String = ""
    val memberAvatar: String = ""
    val memberbankName: String = ""
    val memberbankTruename: String = ""
    val memberbankNo: String = ""
    var memberbankType: Int = 0
        private set
    var memberbankId: Int = 0
        private set
    var createtime: Long = 0
        private set
}
