/*
 * Drives the launcher activity through the privacy dialogs and checks what is stored under
 * "isAgree" and which activity, if any, the launcher starts next.
 */
package com.galrovex.hwkj

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.example.base.utils.MMKVUtils
import com.galrovex.hwkj.activity.MainActivity
import com.galrovex.hwkj.ui.dialog.PrivacyPolicyDialog
import com.galrovex.hwkj.ui.dialog.PrivacyTipDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1: the privacy consent on the first start. */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    @Before
    fun firstStart() {
        // Clearing the key before each test makes every launch here a first start, which shows the
        // consent dialog.
        MMKVUtils.removeKey("isAgree")
    }

    private fun FragmentActivity.policy() = supportFragmentManager.findFragmentByTag("privacy") as PrivacyPolicyDialog?

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun agreeGoesToMainAndIsRemembered() {
        val launcher = TestApp.launch().get() as FragmentActivity
        launcher.policy()!!.binding.nextBtn.performClick()
        // idle runs the work that the click posted to the main looper before the asserts read its
        // results.
        idle()
        assertTrue(MMKVUtils.getBoolean("isAgree"))
        assertTrue(launcher.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)

        // the next start goes straight to the main screen
        val again = TestApp.launch().get() as FragmentActivity
        assertNull(again.policy())
        // Read from the second launcher's own shadow, so it shows that this launch went on by
        // itself with no dialog.
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun disagreeThenExitFinishes() {
        val launcher = TestApp.launch().get() as FragmentActivity
        launcher.policy()!!.binding.tvDisagree.performClick()
        idle()
        // Declining the policy opens a second tip dialog; only declining that one too ends the
        // app.
        val tip = launcher.supportFragmentManager.findFragmentByTag("privacyTip") as PrivacyTipDialog
        tip.binding.tvDisagree.performClick()
        idle()
        assertTrue(launcher.isFinishing)
        assertNull(shadowOf(launcher).nextStartedActivity)
        assertFalse(MMKVUtils.getBoolean("isAgree"))
    }
}
