/*
 * Adds a "token" header, read from the LoginEntity stored in MMKV, to each outgoing request; with
 * no MMKV instance, no stored entity or a null token, the request goes on unchanged.
 */
package com.galrovex.hwkj.net

import com.example.base.utils.MMKVUtils
import com.galrovex.hwkj.entity.LoginEntity
import com.galrovex.hwkj.manager.LoginGlobalManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored login's token with every request.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        MMKVUtils.mmkv?.decodeParcelable(LoginGlobalManager.MMKV_LOGIN_ENTITY, LoginEntity::class.java)
            ?.token?.let { builder.header("token", it) }
        return chain.proceed(builder.build())
    }
}
