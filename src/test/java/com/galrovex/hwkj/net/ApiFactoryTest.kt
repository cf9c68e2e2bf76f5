package com.galrovex.hwkj.net

import android.os.Looper
import com.example.base.common.RxBus
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.entity.LoginEntity
import com.galrovex.hwkj.entity.event.LoginOutEvent
import com.galrovex.hwkj.manager.LoginGlobalManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiFactoryTest {
    private val backend = TestApp.backend

    @Test
    fun answerComesBackParsedAndNullStringsReadAsEmpty() = runBlocking {
        val result = ApiFactory.getApiService().sysConfig(key = "dyPush")
        assertTrue(result.status)
        assertEquals("1", result.data.value)
        // the stand-in sends "remark": null
        assertEquals("", result.data.remark)
    }

    @Test
    fun storedLoginTokenIsSentWithEachRequest() = runBlocking {
        LoginGlobalManager.saveLogin(LoginEntity().apply { token = backend.loginToken("13900000011") })
        val user = ApiFactory.apiService.getUser()
        assertTrue(user.status)
        assertEquals("13900000011", user.data.mobile)
    }

    @Test
    fun refusedTokenLogsOut() {
        var loggedOut = false
        val d = RxBus.getDefaultInstance().toObservable(LoginOutEvent::class.java).subscribe { loggedOut = true }
        LoginGlobalManager.saveLogin(LoginEntity().apply { token = "expired" })
        val answer = runCatching { runBlocking { ApiFactory.apiService.getUser() } }
        d.dispose()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(answer.isFailure)
        assertFalse(LoginGlobalManager.isLogin)
        assertTrue(loggedOut)
    }
}
