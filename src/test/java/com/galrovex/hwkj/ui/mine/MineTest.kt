/*
 * Checks the header of My page for a VIP user, a free user, a lifetime VIP and a logged-out
 * visitor, and checks that tapping the user id copies it. VIP is bought through
 * AccountSteps.buyVip, either before the page opens or afterwards. When it is bought afterwards,
 * pausing and resuming the main activity makes the page reload the user. For the logged-out state,
 * each entry is tapped in turn and must start LoginActivity.
 */
package com.galrovex.hwkj.ui.mine

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.galrovex.hwkj.TestApp.screenshot
import com.galrovex.hwkj.TestApp.waitUntil
import com.galrovex.hwkj.activity.LoginActivity
import com.galrovex.hwkj.ui.mine.AccountSteps.backend
import com.galrovex.hwkj.ui.mine.AccountSteps.buyVip
import com.galrovex.hwkj.ui.mine.AccountSteps.closeAll
import com.galrovex.hwkj.ui.mine.AccountSteps.fragment
import com.galrovex.hwkj.ui.mine.AccountSteps.logIn
import com.galrovex.hwkj.ui.mine.AccountSteps.logOut
import com.galrovex.hwkj.ui.mine.AccountSteps.main
import com.galrovex.hwkj.ui.mine.AccountSteps.mineTab
import com.galrovex.hwkj.ui.mine.AccountSteps.tap
import com.galrovex.hwkj.ui.mine.AccountSteps.toast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MineTest {
    @After
    fun close() = closeAll()

    @Test
    fun myPageShowsTheUserWithVipExpiryAndCopiesTheId() {
        logIn("13900000401")
        buyVip("13900000401", "7") // 30 days
        mineTab()
        val m = main.get().fragment<MineFragment>()
        val id = backend.user("13900000401")!!.id
        // Waits for the user to load, shown as "ID:" followed by the backend id.
        assertTrue(waitUntil { m.binding.tvUserId.text == "ID:$id" })
        screenshot(main.get(), "mine-vip")
        assertEquals("用户0401", m.binding.tvNickName.text)
        assertEquals("立即续费", m.binding.tvVip.text)
        // LocalDate prints yyyy-MM-dd, so the label must hold today plus the plan's 30 days in
        // that form.
        assertEquals("到期时间：${LocalDate.now().plusDays(30)}", m.binding.tvEndTime.text)
        tap(m.binding.tvUserId)
        assertEquals("复制成功", toast())
        // The copied text must be the bare id, without the "ID:" prefix.
        val clip = main.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(id, clip.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun vipLevelDecidesTheOfferAndLoggedOutEntriesOpenLogin() {
        logIn("13900000402")
        mineTab()
        val m = main.get().fragment<MineFragment>()
        assertTrue(waitUntil { m.binding.tvNickName.text == "用户0402" })
        // Without VIP, the page offers to open a membership and hides the expiry line.
        assertEquals("立即开通", m.binding.tvVip.text)
        assertEquals(View.GONE, m.binding.tvEndTime.visibility)
        buyVip("13900000402", "9") // for life
        // Resuming makes the page reload the user, so the lifetime purchase shows.
        main.pause().resume()
        assertTrue(waitUntil { m.binding.tvEndTime.text == "到期时间：终身" })
        // A lifetime VIP gets no renewal button.
        assertEquals(View.GONE, m.binding.tvVip.visibility)

        logOut()
        // After logout, the resume shows the welcome text and the login button.
        main.pause().resume()
        assertEquals("欢迎登录", m.binding.tvNickName.text)
        assertEquals(View.VISIBLE, m.binding.tvLogin.visibility)
        m.binding.apply {
            for (entry in listOf(tvVip, tvAuth, tvSetting, tvFeedback, tvCreateRecord, tvInvite, ivAvatar, tvCustomerService2)) {
                tap(entry)
                // nextStartedActivity takes each intent off the queue, so every tap is checked
                // against the activity it started itself.
                assertEquals(LoginActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
            }
        }
    }
}
