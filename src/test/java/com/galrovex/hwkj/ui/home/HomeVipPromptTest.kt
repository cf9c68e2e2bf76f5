/*
 * Checks when the home screen opens a VipDialog at start. Logged-out users get the dialog without
 * any VIP-status request to the backend. Logged-in users get it while homeVipDialogTip is 1 and
 * their account is not VIP. The switch is set back to 1 after each test.
 */
package com.galrovex.hwkj.ui.home

import android.app.Activity
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.ui.dialog.VipDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 5: the home screen's VIP prompt at start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeVipPromptTest : HomeSteps() {
    @After
    fun restoreSwitch() = backend.setConfig("homeVipDialogTip", "1")

    /**
     * settle waits until the backend goes quiet, so false means no dialog was opened, not one
     * still on its way.
     */
    private fun prompted(main: Activity): Boolean {
        settle()
        return fragments(main).any { it is VipDialog }
    }

    @Test
    fun loggedOutUserIsPromptedToOpenVip() {
        // Calls are counted before start, so only this test's requests are searched.
        val from = backend.calls.size
        val main = startMain()
        val vip = dialog<VipDialog>(main)
        assertNotNull(vip)
        assertTrue(TestApp.screenshot(main, vip!!.dialog, "home-vip-prompt").isNotEmpty())
        // Exactly one VipDialog: the prompt must not be stacked twice.
        assertEquals(1, fragments(main).count { it is VipDialog })
        assertFalse("video/member/checkVip" in backend.calls.drop(from))
    }

    @Test
    fun loggedInUserIsPromptedOnlyWhenTheSwitchIsOnAndNotVip() {
        assertTrue(prompted(startMain("13900000051")))

        backend.setConfig("homeVipDialogTip", "0")
        assertFalse(prompted(startMain("13900000051")))

        backend.setConfig("homeVipDialogTip", "1")
        // Setting vipLv and vipEnd on the backend's user is enough to suppress the prompt with the
        // switch on.
        backend.user("13900000051")!!.apply { vipLv = 3; vipEnd = -1 }
        assertFalse(prompted(startMain("13900000051")))
    }
}
