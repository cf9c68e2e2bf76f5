/*
 * Reports a result: data and a message on success, or an error code and a message.
 */
package com.galrovex.hwkj.utils

interface DayCallback {

    fun onSuccess(data: String, msg: String)

    /**
     *  code 错误码
     */
    fun onError(code: Int, msg: String)
}
