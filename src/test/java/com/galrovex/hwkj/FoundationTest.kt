/*
 * Checks that LoginGlobalManager posts a saved login on RxBus, gives it back to a freshly built
 * instance and clears it on logout.
 */
package com.galrovex.hwkj

import android.os.Looper
import com.example.base.common.RxBus
import com.galrovex.hwkj.entity.LoginEntity
import com.galrovex.hwkj.manager.LoginGlobalManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FoundationTest {

    @Test
    fun loginIsSavedRestoredOnNextStartAndLoggedOut() {
        var posted: LoginEntity? = null
        // Subscribed only around saveLogin, so posted holds just the entity that this call sends.
        val d = RxBus.getDefaultInstance().toObservable(LoginEntity::class.java).subscribe { posted = it }
        LoginGlobalManager.saveLogin(LoginEntity().apply { token = "t-1"; nickname = "小王" })
        d.dispose()
        assertTrue(LoginGlobalManager.isLogin())
        assertEquals("t-1", posted?.token)

        // a new start of the process: the object's init reads the stored login back
        val restarted = LoginGlobalManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        // idle lets any update the new instance posted to the main looper arrive before
        // loginLiveData is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("小王", restarted.loginLiveData.value?.nickname)

        // logout runs on the shared object rather than on restarted, so both checks below read
        // that object's state.
        LoginGlobalManager.logout()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(LoginGlobalManager.isLogin)
        assertNull(LoginGlobalManager.loginLiveData.value)
    }
}
