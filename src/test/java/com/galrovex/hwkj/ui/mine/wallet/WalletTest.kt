/*
 * Covers the wallet pages a partner reaches: balance and invite counts, withdrawal, income detail,
 * transactions, invited users, orders, settlement and registered users. Each test seeds its own
 * partner with partner(n), whose two downline users include one with a paid yearly order, worth
 * 199.00 in sales and 59.70 in commission. Screens are opened by tapping their wallet entry with
 * tapOpen, which returns the activity that tap started. Checks wait on visible texts through
 * shows(), or read the backend's withdrawal and order records. Bank accounts and withdrawals are
 * created through the API without the UI where the test is about another page.
 */
package com.galrovex.hwkj.ui.mine.wallet

import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import com.galrovex.hwkj.R
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.find
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.screen
import com.galrovex.hwkj.ui.dialog.SelectTimeDialog
import com.galrovex.hwkj.ui.mine.AccountSteps
import com.galrovex.hwkj.ui.mine.AccountSteps.fragment
import com.galrovex.hwkj.ui.mine.AccountSteps.tap
import com.galrovex.hwkj.ui.mine.AccountSteps.toast
import com.galrovex.hwkj.ui.mine.MineFragment
import com.galrovex.hwkj.ui.mine.auth.AuthFragment
import com.galrovex.hwkj.ui.mine.wallet.WalletSteps.app
import com.galrovex.hwkj.ui.mine.wallet.WalletSteps.backend
import com.galrovex.hwkj.ui.mine.wallet.WalletSteps.partner
import com.galrovex.hwkj.ui.mine.wallet.WalletSteps.shows
import com.galrovex.hwkj.ui.mine.wallet.WalletSteps.tapOpen
import com.galrovex.hwkj.ui.mine.wallet.WalletSteps.texts
import com.galrovex.hwkj.ui.mine.wallet.WalletSteps.wallet
import com.galrovex.hwkj.ui.mine.wallet.invite.InviteListFragment
import com.galrovex.hwkj.ui.mine.wallet.order.OrderFragment
import com.galrovex.hwkj.ui.mine.wallet.order.SelectOrderDialog
import com.galrovex.hwkj.ui.mine.wallet.profit.ProfitFragment
import com.galrovex.hwkj.ui.mine.wallet.transaction.TransactionFragment
import com.galrovex.hwkj.ui.mine.wallet.user.UserListFragment
import com.galrovex.hwkj.ui.mine.wallet.withdrawal.WithdrawalFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** Jobs 32-39: wallet, withdrawal, income, transactions, invited users, orders, settlement, registered users. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WalletTest {
    private val api get() = ApiFactory.apiService

    /**
     * Opens the wallet as member type 2 sees it, which shows every entry, as the member-type test
     * checks.
     */
    private fun walletScreen() = wallet(2).screen<WalletFragment>().binding

    /** Taps a date label and picks [day] in the date picker it opens. */
    private fun pickDay(label: View, day: LocalDate) {
        tap(label)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The date picker counts months from zero, so LocalDate's month is lowered by one: March,
        // month 3, becomes 2.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        // The positive button commits the chosen date back to the tapped label.
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    fun walletFromMyPageShowsIncomeBalanceAndInvites() {
        partner(1)
        val mine = AccountSteps.mineTab().get().fragment<MineFragment>()
        // Waits for My page to load the partner's member type 2 before tapping, since the wallet
        // opened from there depends on it.
        assertTrue(TestApp.waitUntil { mine.userEntity?.memberType == 2 })
        val wallet = tapOpen(mine.binding.tvWallet)
        // 59.70 is the commission; of the two invited users one has opened VIP and one has not.
        assertTrue(wallet.shows("59.70", "已开通：1 未开通：1"))
        val texts = TestApp.screenshot(wallet, "jw-32-wallet")
        // The total is shown in whole yuan: 59.70 appears as 59.
        assertEquals("59", wallet.screen<WalletFragment>().binding.tvTotalMoney.text)
        assertTrue(texts.containsAll(listOf("我的订单", "订单结算", "下级会员列表")))
    }

    @Test
    fun entriesAndOrderDetailsFollowMemberType() {
        partner(2)
        // Returns, for one member type, whether the orders, settlement and user-list entries are
        // visible.
        fun entries(memberType: Int) = with(wallet(memberType).screen<WalletFragment>().binding) {
            listOf(tvOrder, tvOrderSettlement, tvUserList).map { it.visibility == View.VISIBLE }
        }
        assertEquals(listOf(true, true, true), entries(2))
        // Type 4 sees only the orders entry, and type 1 sees none of the three.
        assertEquals(listOf(true, false, false), entries(4))
        assertEquals(listOf(false, false, false), entries(1))
        val orders = tapOpen(wallet(4).screen<WalletFragment>().binding.tvOrder) // an enterprise sees no registrant
        assertTrue(orders.shows("会员：用户0201 13700000201"))
        // No line in type 4's orders starts with the registrant-phone label.
        assertFalse(orders.texts().any { it.startsWith("注册人手机号") })
    }

    @Test
    fun withdrawalToBoundAlipayIsRecordedAndWalletReloads() {
        val p = partner(3)
        // Binds an Alipay account (type "1") through the API, so the withdrawal page can show it.
        runBlocking { api.saveMemberbank(mapOf("memberbankType" to "1", "memberbankNo" to "pay@example.com", "memberbankTruename" to "王五")) }
        val wallet = wallet(2)
        assertTrue(wallet.shows("59.70"))
        val w = tapOpen(wallet.screen<WalletFragment>().binding.tvWithdrawal)
        assertTrue(w.shows("pay@example.com", "可提现余额：¥59.70"))
        with(w.screen<WithdrawalFragment>().binding) {
            etMoney.setText("20")
            // aliLayout picks the bound Alipay account as the target.
            tap(aliLayout)
            TestApp.screenshot(w, "jw-33-withdraw")
            tap(nextBtn)
        }
        assertTrue(TestApp.waitUntil { w.isFinishing })
        assertEquals("提现申请已提交", toast())
        // The backend holds one withdrawal for this partner, its amount written with two decimals.
        assertEquals(listOf("20.00"), backend.withdrawals.filter { it["memberId"] == p.id }.map { it["amount"] })
        // The wallet behind the closed page reloads: 59.70 − 20 = 39.70.
        assertTrue(wallet.shows("39.70"))
    }

    @Test
    fun withdrawalRefusedWithoutAmountAccountOrBalance() {
        val p = partner(4)
        val w = WalletSteps.open(WithdrawalFragment::class.java)
        assertTrue(w.shows("可提现余额：¥59.70"))
        with(w.screen<WithdrawalFragment>().binding) {
            // Each refusal in turn: an empty amount, 59.71, which is one cent over the 59.70
            // balance, and 10 with no account chosen.
            for ((amount, refusal) in listOf("" to "请输入提现金额", "59.71" to "可提现余额不足", "10" to "请选择提现账户")) {
                etMoney.setText(amount)
                tap(nextBtn)
                assertEquals(refusal, toast())
            }
            // With no bound account, tapping Alipay asks for one and starts AuthFragment.
            tap(aliLayout)
            assertEquals("请先绑定提现账户", toast())
        }
        assertEquals(AuthFragment::class.java.name, shadowOf(app).nextStartedActivity.getStringExtra("fragment"))
        // None of the refused tries reached the backend.
        assertTrue(backend.withdrawals.none { it["memberId"] == p.id })
    }

    @Test
    fun incomeDetailFollowsTheChosenDates() {
        partner(5)
        val profit = tapOpen(walletScreen().tvProfitDetail)
        // Today's income is the single 59.70 VIP reward.
        assertTrue(profit.shows("+59.70", "今日收益：¥59.70", "邀请好友VIP奖励"))
        TestApp.screenshot(profit, "jw-34-income")
        val f = profit.screen<ProfitFragment>()
        // Sets start and end to the same day in SelectTimeDialog, so the list covers that one day.
        fun between(day: LocalDate) {
            tap(f.binding.tvSelect)
            val d = f.childFragmentManager.find<SelectTimeDialog>()!!.binding
            pickDay(d.tvStartTime, day)
            pickDay(d.tvEndTime, day)
            tap(d.tvOk)
        }
        // Tomorrow has no income; going back to today brings the reward back.
        between(LocalDate.now().plusDays(1))
        assertTrue(profit.shows("暂无数据"))
        between(LocalDate.now())
        assertTrue(profit.shows("+59.70"))
    }

    @Test
    fun transactionsListTheWithdrawals() {
        partner(6)
        runBlocking {
            // A WeChat account (type "2") and a 12.5 withdrawal are made through the API; the list
            // should show it as -12.50, still pending.
            api.saveMemberbank(mapOf("memberbankType" to "2", "memberbankNo" to "wx-openid", "memberNickname" to "小六"))
            api.addWithdrawLog(mapOf("amount" to "12.5", "memberbankType" to "2"))
        }
        val t = tapOpen(walletScreen().tvTransactionDetail)
        assertTrue(t.shows("提现到微信", "-12.50", "处理中"))
        TestApp.screenshot(t, "jw-35-transactions")
        // a pull to refresh reloads the list and ends the refresh
        val list = t.screen<TransactionFragment>()
        // A touch going down at y=10 and moving to y=400, at x=100, drags the list down to start a
        // refresh.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)) {
            list.mRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        }
        // Passes once the row is still shown and refreshing has stopped.
        assertTrue(t.shows("-12.50") && TestApp.waitUntil { !list.mRefreshLayout.isRefreshing })
    }

    @Test
    fun invitedTodayFilteredByBoughtVip() {
        partner(7)
        val list = tapOpen(walletScreen().ivTodayInvite)
        // Both users invited today are listed, one of them with VIP.
        assertTrue(list.shows("今日邀请", "共邀请2人，已开通会员1人", "13700000701", "13700000702"))
        TestApp.screenshot(list, "jw-36-invited")
        val f = list.screen<InviteListFragment>()
        tap(f.binding.tvSelect)
        val d = f.childFragmentManager.find<SelectTimeDialog>()!!.binding
        // The invite filter hides the date range; only the VIP choice is used.
        assertEquals(View.GONE, d.timeLayout.visibility)
        tap(d.radioVIP)
        tap(d.tvOk)
        // Choosing VIP keeps …701, who bought, and drops …702.
        assertTrue(TestApp.waitUntil { "13700000701" in list.texts() && "13700000702" !in list.texts() })
    }

    @Test
    fun ordersWithTotalsFilteredByMeal() {
        partner(8)
        val orders = tapOpen(walletScreen().tvOrder)
        // One order of 199.00, bought by …801 and registered under the partner …800.
        assertTrue(orders.shows("订单数\n1", "成交金额\n¥199.00", "会员：用户0801 13700000801", "注册人手机号：13700000800"))
        TestApp.screenshot(orders, "jw-37-orders")
        val f = orders.screen<OrderFragment>()
        // Picks one meal's radio in SelectOrderDialog and confirms it.
        fun meal(radio: Int) {
            tap(f.binding.tvSelect)
            val d = f.childFragmentManager.find<SelectOrderDialog>()!!.binding
            tap(d.root.findViewById(radio))
            tap(d.tvOk)
        }
        meal(R.id.radio8) // 月度会员
        // The monthly filter finds no order, while the yearly one finds the single order.
        assertTrue(orders.shows("订单数\n0", "暂无数据"))
        meal(R.id.radio7) // 年度会员
        assertTrue(orders.shows("订单数\n1", "年度会员"))
    }

    @Test
    fun settlementListsTheCommissions() {
        partner(10)
        val s = tapOpen(walletScreen().tvOrderSettlement)
        // One settled order with its 59.70 commission; the number shown, OJ10, contains the id J10
        // that partner() gave the order.
        assertTrue(s.shows("结算订单：1笔", "结算佣金：¥59.70", "订单号：OJ10", "订单金额：¥199.00"))
        TestApp.screenshot(s, "jw-38-settlement")
    }

    @Test
    fun registeredUsersAndTheirPhonesCopied() {
        partner(11)
        val u = tapOpen(walletScreen().tvUserList)
        assertTrue(u.shows("共2人", "13700001101", "13700001102", "已开通会员", "未开通"))
        TestApp.screenshot(u, "jw-39-users")
        val f = u.screen<UserListFragment>()
        val clip = app.getSystemService(ClipboardManager::class.java)
        // The copy button in the second row copies only that user's phone.
        tap(f.binding.mRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.coypBtn))
        assertEquals("13700001102", clip.primaryClip!!.getItemAt(0).text)
        // The page's own copy button copies every phone, one per line, in list order.
        tap(f.binding.coypBtn)
        assertEquals("13700001101\n13700001102", clip.primaryClip!!.getItemAt(0).text)
    }
}
