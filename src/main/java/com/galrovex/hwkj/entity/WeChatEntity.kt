package com.galrovex.hwkj.entity

/**
 * WeChat payment parameters; `package` maps the JSON key of the same name
 */
class WeChatEntity {
    var time_stamp: String = ""
    var nonce_str: String = ""
    var appid: String = ""
    var mch_id: String = ""
    var prepay_id: String = ""
    /**
     * Backticks are needed because package is a reserved Kotlin keyword.
     */
    var `package`: String = ""
    var sign: String = ""

}
