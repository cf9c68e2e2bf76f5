package com.galrovex.hwkj.net

import com.example.base.common.RxBus
import com.galrovex.hwkj.entity.event.LoginOutEvent
import com.galrovex.hwkj.manager.LoginGlobalManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A 401 answer means the login has expired: the user is logged out and LoginOutEvent is posted.
 */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401 && LoginGlobalManager.isLogin) {
            LoginGlobalManager.logout()
            RxBus.getDefaultInstance().post(LoginOutEvent())
        }
        return response
    }
}
