/*
 * Tests the auth screen reached from My page. One test binds payout accounts through WeChat and
 * Alipay and then unbinds them. The other authorises Douyin and Kuaishou and then unbinds Douyin.
 * authScreen logs in, opens the My tab and the auth screen, and waits until both platform statuses
 * have loaded as 0 before a test taps anything. Results are checked both on screen and in the
 * backend user's banks and auths maps. @After closes every opened activity.
 */
package com.galrovex.hwkj.ui.mine

import android.app.Activity
import com.galrovex.hwkj.TestApp.screenshot
import com.galrovex.hwkj.TestApp.waitUntil
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.mine.AccountSteps.answer
import com.galrovex.hwkj.ui.mine.AccountSteps.backend
import com.galrovex.hwkj.ui.mine.AccountSteps.closeAll
import com.galrovex.hwkj.ui.mine.AccountSteps.fragment
import com.galrovex.hwkj.ui.mine.AccountSteps.installWeChat
import com.galrovex.hwkj.ui.mine.AccountSteps.logIn
import com.galrovex.hwkj.ui.mine.AccountSteps.main
import com.galrovex.hwkj.ui.mine.AccountSteps.mineTab
import com.galrovex.hwkj.ui.mine.AccountSteps.next
import com.galrovex.hwkj.ui.mine.AccountSteps.tap
import com.galrovex.hwkj.ui.mine.auth.AuthFragment
import com.galrovex.hwkj.ui.mine.wallet.aliauth.AliBindFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AuthTest {
    @After
    fun close() = closeAll()

    /** "我的" → "实名认证" for [phone], nothing linked yet. */
    private fun authScreen(phone: String): Pair<ActivityController<Activity>, AuthFragment> {
        // Logs in before mineTab launches the app, so My page starts with this user.
        logIn(phone)
        mineTab()
        tap(main.get().fragment<MineFragment>().binding.tvAuth)
        val a = next(main.get())
        val f = a.get().fragment<AuthFragment>()
        // Waits for both auth entities to load with status 0, the unlinked state shown as the
        // authorise prompt.
        assertTrue(waitUntil { f.tiktokAuthEntity?.authStatus == 0 && f.ksAuthEntity?.authStatus == 0 })
        assertEquals("未授权(点击授权)", f.binding.tvTiktokAuthStatus.text)
        return a to f
    }

    @Test
    fun payoutAccountsBindThroughWeChatAndAlipayThenUnbind() {
        // Registers the WeChat package, so the WeChat bind sees the app as installed.
        installWeChat()
        val (a, f) = authScreen("13900000601")
        tap(f.binding.wxLayout)
        assertTrue(waitUntil { f.binding.tvWxNickName.text == "微信用户" })
        tap(f.binding.aliLayout)
        // Alipay binding opens its own screen, where the account and name are entered.
        val ali = next(a.get())
        ali.get().fragment<AliBindFragment>().binding.apply {
            etAccount.setText("pay@example.com")
            etName.setText("张三")
            tap(nextBtn)
        }
        // Submitting finishes that screen, and the auth screen then shows Alipay as bound.
        assertTrue(waitUntil { ali.get().isFinishing && f.binding.tvAliNickName.text == "已绑定" })
        screenshot(a.get(), "auth-bound")
        val me = backend.user("13900000601")!!
        // Bank entries are keyed "1" for the Alipay account and "2" for the WeChat binding, and
        // each keeps its number under memberbankNo.
        assertEquals("pay@example.com", me.banks["1"]!!["memberbankNo"])
        assertEquals("auth-code-weixin", me.banks["2"]!!["memberbankNo"])

        // Tapping the bound Alipay name asks for confirmation, and confirming unbinds it.
        tap(f.binding.tvAliNickName)
        answer<TipDialog>(f)
        // and the list fetched again holds only WeChat
        assertTrue(waitUntil { f.binding.tvAliNickName.text == "未绑定" && f.mViewModel.bindListLiveData.value?.size == 1 })
        tap(f.binding.wxLayout)
        answer<TipDialog>(f)
        assertTrue(waitUntil { f.binding.tvWxNickName.text == "未绑定" })
        // After both unbinds, the user has no bank entries left.
        assertTrue(me.banks.isEmpty())
    }

    @Test
    fun douyinAndKuaishouAreAuthorisedThenUnbound() {
        val (a, f) = authScreen("13900000602")
        tap(f.binding.tiktokAuthLayout)
        next(a.get()) // Douyin answers through DouYinEntryActivity
        assertTrue(waitUntil { f.binding.tvTiktokAuthStatus.text == "已授权(点击解绑)" })
        tap(f.binding.ksAuthLayout)
        // Kuaishou authorises without another activity to follow.
        assertTrue(waitUntil { f.binding.tvKsAuthStatus.text == "已授权(点击解绑)" })
        screenshot(a.get(), "auth-authorised")
        tap(f.binding.tiktokAuthLayout)
        answer<TipDialog>(f)
        assertTrue(waitUntil { f.binding.tvTiktokAuthStatus.text == "未授权(点击授权)" })
        // Only Douyin was unbound, so the one auth key left, "7", belongs to Kuaishou.
        assertEquals(setOf("7"), backend.user("13900000602")!!.auths.keys)
    }
}
