/*
 * Exercises buying VIP from My page: the meal and payment-method lists, the agreement and
 * superior-code checks that come before an order, WeChat and Alipay payment outcomes, the login
 * detour for logged-out users and the purchase records. vipScreen() logs in and opens the VIP
 * page, then waits until the meals, pay methods and expiry text are loaded. Orders and users are
 * read straight from the backend. A WeChat payment is completed in two steps, in this order: the
 * order is marked paid in the backend, then success is reported to the WeChat entry activity.
 */
package com.galrovex.hwkj.ui.mine

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.galrovex.hwkj.R
import com.galrovex.hwkj.TestApp.screenshot
import com.galrovex.hwkj.TestApp.waitUntil
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.find
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.ui.dialog.OpenMembershipDialog
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.login.LoginFragment
import com.galrovex.hwkj.ui.mine.AccountSteps.answer
import com.galrovex.hwkj.ui.mine.AccountSteps.backend
import com.galrovex.hwkj.ui.mine.AccountSteps.buyVip
import com.galrovex.hwkj.ui.mine.AccountSteps.closeAll
import com.galrovex.hwkj.ui.mine.AccountSteps.code
import com.galrovex.hwkj.ui.mine.AccountSteps.fragment
import com.galrovex.hwkj.ui.mine.AccountSteps.logIn
import com.galrovex.hwkj.ui.mine.AccountSteps.logOut
import com.galrovex.hwkj.ui.mine.AccountSteps.main
import com.galrovex.hwkj.ui.mine.AccountSteps.mineTab
import com.galrovex.hwkj.ui.mine.AccountSteps.next
import com.galrovex.hwkj.ui.mine.AccountSteps.tap
import com.galrovex.hwkj.ui.mine.AccountSteps.toast
import com.galrovex.hwkj.ui.mine.AccountSteps.waitFor
import com.galrovex.hwkj.ui.mine.settings.invite.AddInviteFragment
import com.galrovex.hwkj.ui.mine.vip.VipFragment
import com.galrovex.hwkj.ui.mine.vip.record.VipRecordFragment
import com.galrovex.hwkj.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VipTest {
    @After
    fun close() = closeAll()

    /** "我的" → the VIP banner for [phone], meals and pay methods shown. */
    private fun vipScreen(phone: String): Pair<ActivityController<Activity>, VipFragment> {
        logIn(phone)
        mineTab()
        tap(main.get().fragment<MineFragment>().binding.tvVip)
        val v = next(main.get())
        val f = v.get().fragment<VipFragment>()
        // Three meals and two pay methods are what the backend lists; a non-empty tvTime marks the
        // user's VIP info as loaded.
        assertTrue(waitUntil {
            f.binding.mRecyclerView.adapter!!.itemCount == 3 && f.binding.payListView.adapter!!.itemCount == 2 && f.binding.tvTime.text.isNotEmpty()
        })
        return v to f
    }

    /**
     * Binds P00001 as the logged-in user's superior through the API, without the UI, so a later
     * order is not stopped by the missing superior.
     */
    private fun bindInviter() = runBlocking { ApiFactory.apiService.addParentCode(mapOf("code" to "P00001")) }

    /**
     * A WeChat order stays unpaid until the backend marks it paid and the WeChat result comes in;
     * only then does the expiry show.
     */
    @Test
    fun vipBoughtWithWeChatIsGrantedOncePaid() {
        // The superior is bound before the VIP page opens, so the first buy tap goes on to create
        // an order.
        logIn("13900000501")
        bindInviter()
        val (v, f) = vipScreen("13900000501")
        screenshot(v.get(), "vip")
        assertEquals("尚未开通会员，无法享受会员权益", f.binding.tvTime.text)
        tap(f.binding.nextBtn)
        // Confirming the consent prompt accepts the agreements and lets the order be created.
        assertTrue("请阅读并同意《会员服务协议》和《用户协议》" in answer<TipDialog>(f, "vip-consent"))
        val me = backend.user("13900000501")!!
        // Waits for the WeChat order this tap created for this user; orders of other users are
        // ignored.
        val order = waitFor { backend.orders.find { it.memberId == me.id && it.paymentName == "微信支付" } }
        assertEquals("8", order.mealId) // the recommended meal, selected beforehand
        assertFalse(me.vip) // the order stays unpaid until paid
        // The order is paid in the backend first, so the page's reload after the WeChat result
        // finds the user as VIP.
        assertTrue(backend.markPaid(order.paySn))
        // WeChat reports the payment to its entry activity
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
            .onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        // The expected date is computed from today, so the check holds on any day it runs.
        assertTrue(waitUntil { f.binding.tvTime.text == "会员到期时间：${LocalDate.now().plusDays(395)}" })
        assertEquals("支付成功", toast())
    }

    /**
     * Declining the agreement, having no superior and an Alipay payment that comes back unpaid
     * must each leave the user without VIP.
     */
    @Test
    fun refusedAgreementNoSuperiorAndUnpaidAlipayGrantNothing() {
        val (v, f) = vipScreen("13900000502")
        // Counts createOrder calls seen by the backend, so each step can show whether an order was
        // attempted.
        val orders = { backend.calls.count { it == "video/order/createOrder" } }
        val before = orders()
        tap(f.binding.nextBtn)
        answer<TipDialog>(f, button = R.id.tv_cancel)
        // Declining the consent makes no order call at all.
        assertEquals(before, orders())

        tap(f.binding.tvAgree) // agreed with the box: no prompt
        tap(f.binding.nextBtn)
        // With no superior bound, confirming the tip opens the invite page; its intent names
        // AddInviteFragment and passes createOrder "1" in its args.
        assertTrue("您未绑定上级邀请码，前往绑定" in answer<TipDialog>(f))
        val invite = shadowOf(v.get()).nextStartedActivity
        assertEquals(AddInviteFragment::class.java.name, invite.getStringExtra("fragment"))
        assertEquals("1", invite.getBundleExtra("args")!!.getString("createOrder"))

        bindInviter()
        // The second pay method is chosen, then the buy tap runs the Alipay payment, which comes
        // back cancelled.
        tap(f.binding.payListView.findViewHolderForAdapterPosition(1)!!.itemView) // 支付宝
        tap(f.binding.nextBtn)
        assertTrue(waitUntil { toast() == "支付取消" })
        val me = backend.user("13900000502")!!
        // the server's order string went to Alipay's PayTask, which came back unpaid
        val paySn = backend.orders.single { it.memberId == me.id }.paySn
        // The order's pay number appears in the PayTask log, showing the server's order string
        // reached the Alipay task.
        assertTrue(ShadowLog.getLogsForTag("PayTask").any { "out_trade_no=$paySn&" in it.msg })
        // The order stays at status 0 with Alipay as its method, and the user gets no VIP.
        assertEquals(0, backend.orders.single { it.memberId == me.id }.orderStatus)
        assertEquals("支付宝", backend.orders.single { it.memberId == me.id }.paymentName)
        assertFalse(me.vip)
    }

    /**
     * A logged-out user's VIP prompt leads through login and then to the VIP page.
     */
    @Test
    fun vipPromptSendsToLoginThenToTheVipPage() {
        logOut()
        mineTab() // the home tab asks a logged-out user to buy VIP
        val prompt = waitFor { (main.get() as FragmentActivity).supportFragmentManager.find<OpenMembershipDialog>() }
        screenshot(main.get(), prompt.dialog, "vip-prompt")
        // The prompt's submit button starts the login page.
        tap(prompt.binding.submitBtn)
        val login = next(main.get())
        login.get().fragment<LoginFragment>().binding.apply {
            // A full code login: agreement box, phone, send code, type it, log in.
            tap(tvAgree)
            edPhone.setText("13900000503")
            tap(tvSendCode)
            edCode.setText(code("13900000503"))
            tap(loginBtn)
        }
        assertTrue(waitUntil { login.get().isFinishing })
        // After login the next started activity is the public host with VipFragment named in its
        // extras.
        val vip = shadowOf(login.get()).nextStartedActivity
        assertEquals(PublicActivity::class.java.name, vip.component!!.className)
        assertEquals(VipFragment::class.java.name, vip.getStringExtra("fragment"))
    }

    /**
     * The purchase record list shows a paid order's meal, price, method, expiry and pay number,
     * and copies the pay number.
     */
    @Test
    fun purchaseRecordsShowPaidOrdersAndCopyThePayNumber() {
        logIn("13900000504")
        // A paid purchase of meal "9" is made before the page opens, so the record list has one
        // row.
        buyVip("13900000504", "9")
        val (v, f) = vipScreen("13900000504")
        tap(f.binding.tvBuyRecord)
        val rec = next(v.get())
        val list = rec.get().fragment<VipRecordFragment>().binding.mRecyclerView
        assertTrue(waitUntil { list.childCount == 1 })
        val paySn = backend.orders.single { it.memberId == backend.user("13900000504")!!.id }.paySn
        // screenshot returns the visible texts, which the loop below checks one by one.
        val texts = screenshot(rec.get(), "vip-records")
        for (t in listOf("终身会员", "¥499.00", "支付方式：微信支付", "会员到期时间：终身", "支付单号：$paySn")) assertTrue(t, t in texts)
        // Tapping the order id copies the pay number to the clipboard.
        tap(list.getChildAt(0).findViewById(R.id.tv_order_id))
        val clip = rec.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(paySn, clip.primaryClip!!.getItemAt(0).text)
    }
}
