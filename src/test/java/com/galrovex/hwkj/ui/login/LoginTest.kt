/*
 * Exercises login under Robolectric. It covers phone-code login from My page, WeChat and Douyin
 * logins that first bind a phone, refusals for an empty phone, a wrong code and declined consent,
 * and the resend countdown. Every test starts from AccountSteps.loginScreen, which logs out and
 * opens login from the My tab. AccountSteps.next follows each started activity and records it, so
 * that closeAll in @After destroys it. SMS codes are read back from the backend, and
 * LoginGlobalManager.isLogin is the pass criterion.
 */
package com.galrovex.hwkj.ui.login

import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.TestApp.waitUntil
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.mine.AccountSteps.answer
import com.galrovex.hwkj.ui.mine.AccountSteps.backend
import com.galrovex.hwkj.ui.mine.AccountSteps.closeAll
import com.galrovex.hwkj.ui.mine.AccountSteps.code
import com.galrovex.hwkj.ui.mine.AccountSteps.fragment
import com.galrovex.hwkj.ui.mine.AccountSteps.installWeChat
import com.galrovex.hwkj.ui.mine.AccountSteps.loginScreen
import com.galrovex.hwkj.ui.mine.AccountSteps.main
import com.galrovex.hwkj.ui.mine.AccountSteps.next
import com.galrovex.hwkj.ui.mine.AccountSteps.tap
import com.galrovex.hwkj.ui.mine.AccountSteps.toast
import com.galrovex.hwkj.ui.mine.MineFragment
import com.galrovex.hwkj.ui.mine.settings.bind.BindPhoneFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginTest {
    /**
     * Destroys every activity the test opened, so their subscriptions end before the next test
     * starts.
     */
    @After
    fun close() = closeAll()

    @Test
    fun phoneLoginFromMyPage() {
        val login = loginScreen()
        val f = login.get().fragment<LoginFragment>()
        f.binding.edPhone.setText("13900000101")
        tap(f.binding.tvSendCode)
        // After a send, the button shows the 60-second countdown and is disabled.
        assertTrue(waitUntil { f.binding.tvSendCode.text == "60s" && !f.binding.tvSendCode.isEnabled })
        TestApp.screenshot(login.get(), "login-code-sent")
        f.binding.edCode.setText(code("13900000101"))
        tap(f.binding.loginBtn)
        // The agreement box was not ticked, so login raises the consent TipDialog. Confirming it,
        // after the login-consent screenshot, goes on to log in.
        assertTrue("请阅读并同意《用户协议》和《隐私政策》" in answer<TipDialog>(f, "login-consent"))
        assertTrue(waitUntil { login.get().isFinishing })
        assertTrue(LoginGlobalManager.isLogin)
        // back on My page, which reloads the user on resume
        main.pause().resume()
        val mine = main.get().fragment<MineFragment>()
        assertTrue(waitUntil { mine.binding.tvNickName.text == "用户0101" })
    }

    @Test
    fun newWeChatUserBindsAPhoneAndIsLoggedIn() {
        installWeChat()
        val login = loginScreen()
        val f = login.get().fragment<LoginFragment>()
        // Ticks the agreement first, so the WeChat tap goes straight on without a consent dialog.
        tap(f.binding.tvAgree)
        tap(f.binding.tvWxLogin)
        // A new WeChat user is sent to the bind-phone screen and is not yet logged in.
        val bind = next(login.get())
        assertFalse(LoginGlobalManager.isLogin)
        val b = bind.get().fragment<BindPhoneFragment>()
        b.binding.edPhone.setText("13900000102")
        tap(b.binding.tvSendCode)
        assertTrue(waitUntil { b.binding.tvSendCode.text == "60s" })
        b.binding.edCode.setText(code("13900000102"))
        TestApp.screenshot(bind.get(), "bind-phone")
        tap(b.binding.nextBtn)
        // Binding the phone finishes both the bind screen and the login screen underneath it.
        assertTrue(waitUntil { bind.get().isFinishing && login.get().isFinishing })
        assertTrue(LoginGlobalManager.isLogin)
    }

    @Test
    fun douyinLoginBindsOnceThenLogsStraightIn() {
        val login = loginScreen()
        val f = login.get().fragment<LoginFragment>()
        tap(f.binding.tvDyLogin)
        // The agreement is not ticked, so the consent dialog comes before Douyin.
        answer<TipDialog>(f)
        next(login.get()) // Douyin answers through DouYinEntryActivity
        // The second activity started from login is the bind-phone screen.
        val bind = next(login.get())
        val b = bind.get().fragment<BindPhoneFragment>()
        b.binding.edPhone.setText("13900000103")
        tap(b.binding.tvSendCode)
        b.binding.edCode.setText(code("13900000103"))
        tap(b.binding.nextBtn)
        assertTrue(waitUntil { LoginGlobalManager.isLogin && login.get().isFinishing })
        // Closes everything, so the second round starts from a fresh login screen.
        closeAll()

        val again = loginScreen()
        tap(again.get().fragment<LoginFragment>().binding.tvAgree)
        tap(again.get().fragment<LoginFragment>().binding.tvDyLogin)
        // The Douyin account is now bound, so this round finishes with no bind screen.
        next(again.get())
        assertTrue(waitUntil { again.get().isFinishing })
        assertTrue(LoginGlobalManager.isLogin)
        // Exactly one backend user holds an open id under key "6", and it is the phone bound in
        // the first round.
        assertEquals("13900000103", backend.users.single { it.openIds["6"] != null }.mobile)
    }

    @Test
    fun emptyPhoneWrongCodeAndRefusedConsentDoNotLogIn() {
        val login = loginScreen()
        val f = login.get().fragment<LoginFragment>()
        tap(f.binding.tvSendCode)
        assertEquals("请输入手机号", toast())
        f.binding.edPhone.setText("13900000104")
        f.binding.edCode.setText("000000")
        // Counts login calls so far, so cancelling consent can be shown to add none.
        val logins = backend.calls.count { it == "video/index/login" }
        tap(f.binding.loginBtn)
        // Presses cancel instead of the default OK button.
        answer<TipDialog>(f, button = com.galrovex.hwkj.R.id.tv_cancel)
        assertEquals(logins, backend.calls.count { it == "video/index/login" })
        // Confirming consent this time sends the code "000000", which the server refuses with a
        // toast. The screen stays open.
        tap(f.binding.loginBtn)
        answer<TipDialog>(f)
        assertTrue(waitUntil { toast() == "验证码错误" })
        assertFalse(LoginGlobalManager.isLogin)
        assertFalse(login.get().isFinishing)
    }

    @Test
    fun codeCanBeSentAgainOnlyWhenTheCountdownEnds() {
        val clock = TestScheduler() // the countdown's seconds, moved by the test
        // Routes main-thread scheduling to the TestScheduler, so the countdown moves only when the
        // test advances it. The finally block resets it for later tests.
        RxAndroidPlugins.setMainThreadSchedulerHandler { clock }
        try {
            val login = loginScreen()
            val send = login.get().fragment<LoginFragment>().binding.tvSendCode
            login.get().fragment<LoginFragment>().binding.edPhone.setText("13900000105")
            tap(send)
            // triggerActions runs the work already due on the test clock within each poll, such as
            // the first tick that shows "60s".
            assertTrue(waitUntil { clock.triggerActions(); send.text == "60s" })
            // After 59 of the 60 seconds, one second is left: the label shows "1s" and the button
            // stays disabled.
            clock.advanceTimeBy(59, TimeUnit.SECONDS)
            assertEquals("1s", send.text.toString())
            assertFalse(send.isEnabled)
            // The last second ends the countdown, which re-enables the button with the resend
            // text.
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            assertEquals("重新发送", send.text.toString())
            assertTrue(send.isEnabled)
        } finally {
            RxAndroidPlugins.reset()
        }
    }
}
