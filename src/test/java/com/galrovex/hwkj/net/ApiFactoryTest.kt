/*
 * Checks that a request with a token the backend refuses ends the session. The call fails,
 * LoginGlobalManager reports logged out, and a LoginOutEvent reaches RxBus subscribers.
 */
package com.galrovex.hwkj.net

import android.os.Looper
import com.example.base.common.RxBus
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.entity.LoginEntity
import com.galrovex.hwkj.entity.event.LoginOutEvent
import com.galrovex.hwkj.manager.LoginGlobalManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiFactoryTest {
    private val backend = TestApp.backend // the refusal comes from the stand-in

    @Test
    fun refusedTokenLogsOut() {
        var loggedOut = false
        val d = RxBus.getDefaultInstance().toObservable(LoginOutEvent::class.java).subscribe { loggedOut = true }
        LoginGlobalManager.saveLogin(LoginEntity().apply { token = "expired" })
        // runBlocking waits for the suspend call, and runCatching keeps its expected failure from
        // ending the test so the state can be checked.
        val answer = runCatching { runBlocking { ApiFactory.apiService.getUser() } }
        // Disposed before the looper idles, so loggedOut can only be true if the event was
        // delivered during the call itself; disposing also keeps later tests' events away from
        // this flag.
        d.dispose()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(answer.isFailure)
        assertFalse(LoginGlobalManager.isLogin)
        assertTrue(loggedOut)
    }
}
