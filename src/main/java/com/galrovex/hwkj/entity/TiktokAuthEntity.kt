/*
 * Holder for an authorization state, its expiry and the account's avatar and nickname.
 */
package com.galrovex.hwkj.entity

class TiktokAuthEntity {
    var authStatus: Int = 0//授权状态:1已授权，2已过期，3未授权
    var avatar: String = ""
    var expiresin: Long = 0//过期时间 毫秒
    var nickname: String = ""
}
