/*
 * Drives the merchant cooperation lead screen, MaterialSolicitationFragment, under Robolectric
 * against the test backend. One test sends a lead from the home page as a VIP. One checks the
 * gates for logged-out users, non-VIP users and an empty product link. One checks that a config
 * switch hides the paste buttons. Screens open either by tapping through the launched main
 * activity or directly through WalletSteps.open. Every test judges the result by what reached
 * backend.cooperations.
 */
package com.galrovex.hwkj.ui.home.solicitation

import android.view.View
import com.example.base.utils.MMKVUtils
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.activity.LoginActivity
import com.galrovex.hwkj.find
import com.galrovex.hwkj.manager.UserGlobalManager
import com.galrovex.hwkj.screen
import com.galrovex.hwkj.ui.dialog.OpenMembershipDialog
import com.galrovex.hwkj.ui.dialog.SolicitationDialog
import com.galrovex.hwkj.ui.home.HomeFragment
import com.galrovex.hwkj.ui.home.create.logIn as videoLogIn
import com.galrovex.hwkj.ui.mine.AccountSteps
import com.galrovex.hwkj.ui.mine.AccountSteps.answer
import com.galrovex.hwkj.ui.mine.AccountSteps.fragment
import com.galrovex.hwkj.ui.mine.AccountSteps.tap
import com.galrovex.hwkj.ui.mine.AccountSteps.toast
import com.galrovex.hwkj.ui.mine.wallet.WalletSteps
import com.galrovex.hwkj.ui.mine.wallet.WalletSteps.backend
import com.galrovex.hwkj.ui.mine.wallet.WalletSteps.tapOpen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 18: a merchant cooperation lead. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SolicitationTest {

    /**
     * Logs in through the video-screen helper, asks UserGlobalManager to reload, and blocks until
     * its user carries this phone. check throws if the wait gives up, so a test never goes on with
     * the previous test's user still loaded.
     */
    private fun logIn(phone: String, vip: Boolean) {
        videoLogIn(phone, vip)
        UserGlobalManager.getUser()
        check(TestApp.waitUntil { UserGlobalManager.user?.mobile == phone })
    }

    /**
     * Opens the lead screen directly, without going through the home page, and returns its
     * fragment. Each call builds a new screen, so call it after the login it should reflect.
     */
    private fun screen() = WalletSteps.open(MaterialSolicitationFragment::class.java).screen<MaterialSolicitationFragment>()

    @Test
    fun vipMemberSendsALeadFromHome() {
        logIn("13700001800", vip = true)
        // The consent flag is set before launch so that the launched app goes on to its home page.
        MMKVUtils.put("isAgree", true)
        // Launches the app and follows it into the activity its launcher starts.
        val main = TestApp.follow(TestApp.launch().get()).get()
        val lead = tapOpen(main.fragment<HomeFragment>().binding.tvJtk)
        val f = lead.screen<MaterialSolicitationFragment>()
        // Waits for the paste button to show, which the review switch in the last test keeps
        // hidden, before filling the fields.
        assertTrue(TestApp.waitUntil { f.binding.pasteProductBtn.visibility == View.VISIBLE })
        f.binding.edTitleText.setText("https://shop.example/item/1")
        f.binding.edCkspText.setText("https://v.example/1")
        f.binding.edOtherText.setText("样品可寄")
        tap(f.binding.nextBtn)
        // Next raises a SolicitationDialog in the fragment's child manager. Its dialog is non-null
        // only once it has been shown, so the test polls for it.
        assertTrue(TestApp.waitUntil { f.childFragmentManager.find<SolicitationDialog>()?.dialog != null })
        // Confirming the dialog, after a screenshot named jw-18-lead, sends the lead and finishes
        // the activity.
        answer<SolicitationDialog>(f, "jw-18-lead")
        assertTrue(lead.isFinishing)
        // The last recorded cooperation is this lead. It must carry the member's id, type "2" and
        // the three texts, compared in the order the key list names them.
        val sent = backend.cooperations.last()
        assertEquals(backend.user("13700001800")!!.id, sent["memberId"].asString)
        assertEquals(listOf("2", "https://shop.example/item/1", "https://v.example/1", "样品可寄"),
            listOf("type", "productUrl", "videoUrl", "otherText").map { sent[it].asString })
    }

    @Test
    fun leadNeedsLoginVipAndAProductLink() {
        // Logged out, Next starts LoginActivity instead of sending anything.
        AccountSteps.logOut()
        tap(screen().binding.nextBtn)
        assertEquals(LoginActivity::class.java.name, shadowOf(WalletSteps.app).nextStartedActivity.component!!.className)

        // A non-VIP account gets OpenMembershipDialog instead of the lead dialog.
        logIn("13700001801", vip = false)
        val free = screen()
        tap(free.binding.nextBtn)
        assertNotNull(free.childFragmentManager.find<OpenMembershipDialog>())

        logIn("13700001802", vip = true)
        // Counts leads before the VIP attempts, so the final assert proves that neither attempt
        // added one.
        val n = backend.cooperations.size
        val f = screen()
        tap(f.binding.nextBtn)
        // With the product link empty, the app refuses locally with a toast and shows no dialog.
        assertEquals("请输入商品链接", toast())
        f.binding.edTitleText.setText("  ") // not empty to the app, refused by the server: its message is shown
        tap(f.binding.nextBtn)
        assertTrue(TestApp.waitUntil { f.childFragmentManager.find<SolicitationDialog>()?.dialog != null })
        // The dialog's texts include the server's refusal asking for the product link.
        assertTrue("请填写商品链接" in answer<SolicitationDialog>(f))
        assertEquals(n, backend.cooperations.size)
    }

    @Test
    fun reviewSwitchHidesThePasteButtons() {
        // Keeps a deep copy of the backend's review config so that the finally block restores it,
        // even when an assertion fails.
        val configs = backend.data["configs"].asJsonObject
        val saved = configs["huawei_review"].deepCopy()
        try {
            backend.setConfig("huawei_review", "1")
            val f = screen()
            // Waits until the screen's view model holds the switched value "1", so the visibility
            // checks see the loaded config.
            assertTrue(TestApp.waitUntil { f.mViewModel.sysConfigLiveData.value?.value == "1" })
            assertEquals(View.GONE, f.binding.pasteProductBtn.visibility)
            assertEquals(View.GONE, f.binding.pasteVideoBtn.visibility)
        } finally {
            configs.add("huawei_review", saved)
        }
    }
}
