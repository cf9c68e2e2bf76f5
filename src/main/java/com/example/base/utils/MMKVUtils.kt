package com.example.base.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * Key-value store over MMKV; MMKV.initialize runs in MvvmApplication.onCreate.
 */
object MMKVUtils {
    val mmkv: MMKV?
        get() = MMKV.defaultMMKV()

    fun put(key: String, value: Any?) {
        when (value) {
            is Boolean -> mmkv?.encode(key, value)
            is Int -> mmkv?.encode(key, value)
            is Parcelable -> mmkv?.encode(key, value)
            else -> mmkv?.encode(key, value?.toString())
        }
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean = mmkv?.decodeBool(key, default) ?: default

    fun getString(key: String): String? = mmkv?.decodeString(key)

    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }
}
