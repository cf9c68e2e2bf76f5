package com.galrovex.hwkj.net.model

/**
 * Envelope of every ApiService answer: status tells success, code 7 asks for VIP, message is shown on failure.
 */
class HttpBaseResult<T> {
    var status: Boolean = false
    var code: Int = 0
    var message: String = ""
    @Suppress("UNCHECKED_CAST")
    var data: T = null as T
}
