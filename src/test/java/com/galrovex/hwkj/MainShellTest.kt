/*
 * Starts the app past consent and logged out, with the backend's CustomerServiceSwitch on, then
 * checks tab switching and that the floating customer-service entry follows the switch and leads
 * to login.
 */
package com.galrovex.hwkj

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.example.base.utils.MMKVUtils
import com.galrovex.hwkj.activity.LoginActivity
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.ui.home.HomeFragment
import com.galrovex.hwkj.ui.home.material.MaterialFragment
import com.galrovex.hwkj.ui.main.MainFragment
import com.galrovex.hwkj.ui.mine.MineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Job 2: the main screen's tabs and its floating customer-service entry. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private lateinit var controller: ActivityController<Activity>
    private val main get() = controller.get() as FragmentActivity
    private val mainFragment get() = main.supportFragmentManager.findFragmentById(R.id.content) as MainFragment

    @Before
    fun startAfterConsent() {
        // Set before launch, so the first config the screen reads has the entry on.
        TestApp.backend.setConfig("CustomerServiceSwitch", "1")
        // A stored agreement sends the launcher straight on to the main screen, which follow
        // builds from the intent it started.
        MMKVUtils.put("isAgree", true)
        // Logged out, so a tap on the service entry has to ask for login.
        LoginGlobalManager.logout()
        controller = TestApp.follow(TestApp.launch().get())
    }

    @After
    fun restoreSwitch() {
        // The backend is shared by every test in the JVM, so a test that turned the switch off
        // must not leave it that way.
        TestApp.backend.setConfig("CustomerServiceSwitch", "1")
    }

    private fun findText(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        // the last one in layout order: the tab bar lies below the tabs' pages, which may show the same word
        is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun threeTabsSwitch() {
        // The order begins away from the home tab, which is shown first, so every click changes
        // the visible page.
        val tabs = listOf("我的" to MineFragment::class.java, "素材" to MaterialFragment::class.java, "首页" to HomeFragment::class.java)
        for ((title, fragment) in tabs) {
            (findText(mainFragment.binding.navigationBar, title)!!.parent as View).performClick()
            // The condition holds at once, so this only runs the looper one pass for the switch to
            // land.
            TestApp.waitUntil { true }
            val shown = mainFragment.childFragmentManager.fragments.filter { !it.isHidden }
            // Exactly one child fragment may be visible, and it must be this tab's page.
            assertEquals(listOf(fragment), shown.map { it.javaClass })
        }
    }

    @Test
    fun customerServiceEntryFollowsTheSwitchAndAsksForLogin() {
        val kefu = mainFragment.binding.layoutKefu
        assertTrue(TestApp.waitUntil { kefu.visibility == View.VISIBLE })

        TestApp.backend.setConfig("CustomerServiceSwitch", "0")
        // Pausing and resuming has the screen read the switch again, as the wait that follows
        // expects.
        controller.pause().resume()
        assertTrue(TestApp.waitUntil { kefu.visibility == View.GONE })

        TestApp.backend.setConfig("CustomerServiceSwitch", "1")
        controller.pause().resume()
        assertTrue(TestApp.waitUntil { kefu.visibility == View.VISIBLE })
        mainFragment.binding.serviceLayout.performClick()
        assertTrue(TestApp.waitUntil {
            // Drains every started activity, since others may have been started before
            // LoginActivity.
            generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == LoginActivity::class.java.name }
        })
    }
}
