package com.example.base.utils

import android.util.Log

/**
 * Log wrapper: messages and throwables go to logcat under the tag "L" (or the given tag).
 */
object L {
    private const val TAG = "L"

    @JvmStatic
    fun d(msg: Any?) {
        if (msg is Throwable) Log.d(TAG, msg.message, msg) else Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun i(msg: Any?) {
        Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun e(msg: Any?) {
        e(TAG, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: Any?) {
        if (msg is Throwable) Log.e(tag, msg.message, msg) else Log.e(tag, msg.toString())
    }
}
