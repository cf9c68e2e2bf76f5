/*
 * Exercises the customer-service entries. The main screen's floating button and Home's free-trial
 * button open a ServiceDialog whose QR code can be saved to the gallery after a TipDialog. Mine's
 * two entries need login and then go to WeChat or to a QR-code page. The CustomerServiceSwitch
 * config turns the free trial into a link to materials. Storage permission is granted before each
 * test and the switch is set back to 1 after each, so every test starts from the same state.
 */
package com.galrovex.hwkj.ui.dialog

import android.os.Looper
import com.example.base.utils.MMKVUtils
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.screen
import com.galrovex.hwkj.ui.home.HomeSteps
import com.galrovex.hwkj.activity.LoginActivity
import com.galrovex.hwkj.ui.home.HomeFragment
import com.galrovex.hwkj.ui.home.material.MaterialFragment
import com.galrovex.hwkj.ui.main.MainFragment
import com.galrovex.hwkj.ui.mine.MineFragment
import com.galrovex.hwkj.ui.mine.wxkefu.WxCustomerServiceFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 45 (and the rest of job 2): customer service from Main, Home and Mine. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CustomerServiceTest : HomeSteps() {
    /**
     * Granting the system permission up front means the save path shows only the app's own
     * TipDialog, which the tests answer with tapIn.
     */
    @Before
    fun storageAllowed() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE")

    @After
    fun restoreSwitch() = backend.setConfig("CustomerServiceSwitch", "1")

    @Test
    fun floatingEntryAndFreeTrialShowTheServiceQrCodeThatIsSavedOnce() {
        val main = startMain("13900000045")
        main.screen<MainFragment>().binding.serviceLayout.performClick()
        val service = dialog<ServiceDialog>(main)!!
        settle()
        // screenshot returns the texts it finds on screen, and they are compared as an exact
        // ordered list.
        assertEquals(listOf("工作日 9:00-18:00", "保存二维码，微信扫码添加客服", "保存到相册"),
            TestApp.screenshot(main, service.dialog, "service-dialog"))
        assertNotNull(service.binding.ivQrcode.drawable)

        service.binding.nextBtn.performClick()
        tapIn(dialog<TipDialog>(main)!!, "允许")
        assertTrue(toast("保存成功"))
        // The first successful save stores the saveImage flag in MMKV; the second tap then reports
        // a different toast and shows no TipDialog.
        assertEquals(true, MMKVUtils.getBoolean("saveImage"))
        service.binding.nextBtn.performClick()
        assertTrue(toast("作品已保存到相册"))
        service.binding.ivClose.performClick()

        val home = find<HomeFragment>(main)
        assertEquals("领取试用", home.binding.tvDownloadMaterial.text.toString())
        home.binding.tvDownloadMaterial.performClick()
        val trial = dialog<ServiceDialog>(main)!!
        // Holding the backend's monitor keeps it from answering while the save is tapped and the
        // dialog is closed. Once the monitor is released, the late answer must open neither a
        // TipDialog nor a new dialog.
        synchronized(backend) { // closed while its QR code is still downloading
            trial.binding.nextBtn.performClick()
            trial.binding.ivClose.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        settle()
        assertTrue(fragments(main).none { it is ServiceDialog || it is TipDialog }) // nothing more opens
    }

    @Test
    fun freeTrialNeedsLoginAndGoesToMaterialsWhenTheSwitchIsOff() {
        val main = startMain()
        settle()
        find<HomeFragment>(main).binding.tvDownloadMaterial.performClick()
        settle()
        // When logged out, the free-trial tap starts LoginActivity; started() drains the recorded
        // intents, so last() is the newest one.
        assertEquals(LoginActivity::class.java.name, started(main).last().component!!.className)

        // With the switch at 0, a fresh start as another user changes the button text, and a tap
        // leaves MaterialFragment as the only visible child of the main screen instead of opening
        // a dialog.
        backend.setConfig("CustomerServiceSwitch", "0")
        val main2 = startMain("13900000046")
        val home = find<HomeFragment>(main2)
        settle()
        assertEquals("下载素材", home.binding.tvDownloadMaterial.text.toString())
        home.binding.tvDownloadMaterial.performClick()
        settle()
        assertEquals(listOf(MaterialFragment::class.java),
            main2.screen<MainFragment>().childFragmentManager.fragments.filter { !it.isHidden }.map { it.javaClass })
    }

    @Test
    fun mineWeChatChatNeedsLoginThenWeChat() {
        val main = startMain()
        tab(main, "我的")
        find<MineFragment>(main).binding.tvCustomerService.performClick()
        // Mine's WeChat chat entry is also gated by login when logged out.
        assertEquals(LoginActivity::class.java.name, started(main).last().component!!.className)

        val main2 = startMain("13900000047")
        tab(main2, "我的")
        find<MineFragment>(main2).binding.tvCustomerService.performClick()
        // Robolectric's package manager has no WeChat installed, so a logged-in tap ends at the
        // app's not-installed toast.
        assertTrue(toast("您未安装微信"))
    }

    @Test
    fun weChatServicePageShowsTheQrCodeAndSavesIt() {
        val main = startMain("13900000048")
        tab(main, "我的")
        find<MineFragment>(main).binding.tvCustomerService2.performClick()
        val screen = open(main, WxCustomerServiceFragment::class.java).get()
        val wx = screen.screen<WxCustomerServiceFragment>()
        // The QR image loads asynchronously, so the test waits for a drawable before taking the
        // screenshot.
        assertTrue(TestApp.waitUntil { wx.binding.ivImg.drawable != null })
        TestApp.screenshot(screen, "wx-customer-service")
        // imgUrl is the backend's base URL plus the file path, which shows that the image comes
        // from the backend.
        assertEquals(backend.url + "files/wx-kefu-qr.png", wx.imgUrl)

        wx.binding.submitBtn.performClick()
        tapIn(dialog<TipDialog>(screen)!!, "允许")
        assertTrue(toast("保存成功"))
        // This page stores its own MMKV key, saveImage2, separately from the dialog's saveImage.
        assertEquals(true, MMKVUtils.getBoolean("saveImage2"))
    }
}
