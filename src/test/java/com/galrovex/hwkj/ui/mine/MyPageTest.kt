/*
 * Covers the jobs reached from My page: the invite card and its QR code, sharing the app, clearing
 * the cache, the about screen with its agreements and update check, and feedback with photos.
 * mine() logs in or out, opens the My tab and waits for the user, and tapOpen follows the screen
 * an entry starts. Outside effects are replaced through Robolectric shadows. The content resolver
 * serves picked images, receiveResult delivers the picker's choice, and ShadowAlertDialog and
 * ShadowToast expose what the app shows. Uploaded feedback images are read back from the backend's
 * URLs.
 */
package com.galrovex.hwkj.ui.mine

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.example.base.browser.BrowserActivity
import com.galrovex.hwkj.R
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.screen
import com.galrovex.hwkj.ui.home.create.createScreen
import com.galrovex.hwkj.ui.home.create.device
import com.galrovex.hwkj.ui.home.create.gallery
import com.galrovex.hwkj.ui.mine.AccountSteps.fragment
import com.galrovex.hwkj.ui.mine.AccountSteps.tap
import com.galrovex.hwkj.ui.mine.AccountSteps.toast
import com.galrovex.hwkj.ui.mine.about.AboutFragment
import com.galrovex.hwkj.ui.mine.feedback.FeedBackFragment
import com.galrovex.hwkj.ui.mine.invite.InviteFragment
import com.galrovex.hwkj.ui.mine.wallet.WalletSteps.app
import com.galrovex.hwkj.ui.mine.wallet.WalletSteps.backend
import com.galrovex.hwkj.ui.mine.wallet.WalletSteps.shows
import com.galrovex.hwkj.ui.mine.wallet.WalletSteps.tapOpen
import com.galrovex.hwkj.utils.FileUtils
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.ByteArrayInputStream
import java.io.File
import java.lang.reflect.Proxy
import java.net.URL
import java.time.Duration

/** Jobs 40-44 from My page: invite friends, share the app, clear the cache, about, feedback. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MyPageTest {

    /** My page of the app's start, logged in as [phone] when given, once the user is in. */
    private fun mine(phone: String? = null): MineFragment {
        // When a phone is given, check throws if the page never shows that user. When logged out,
        // there is nothing to wait for.
        if (phone == null) AccountSteps.logOut() else AccountSteps.logIn(phone)
        val mine = AccountSteps.mineTab().get().fragment<MineFragment>()
        check(phone == null || TestApp.waitUntil { mine.userEntity?.mobile == phone })
        return mine
    }

    @Test
    fun inviteCardCarriesTheInviteUrlAndIsSavedAndShared() {
        val f = tapOpen(mine("13700004000").binding.tvInvite).screen<InviteFragment>()
        val code = backend.user("13700004000")!!.code
        assertTrue(f.requireActivity().shows("邀请码：$code", "1. 分享二维码或链接给好友\n2. 好友注册后自动绑定为你的下级\n3. 好友开通会员你获得奖励"))
        TestApp.screenshot(f.requireActivity(), "jw-40-invite")
        // Copies the QR bitmap's pixels into an int array and decodes them with ZXing. The text
        // must be the backend's invite URL with this user's code.
        val bmp = (f.binding.ivQrcode.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        val qr = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, pixels))))
        assertEquals("${backend.url}invite?code=$code", qr.text)
        // Sets up the device gallery and storage access that saving needs.
        device() // a gallery; storage granted
        tap(f.binding.ivSave)
        // Saving leaves exactly one image, named with the invite_ prefix, in the gallery.
        assertEquals("保存成功", toast())
        assertTrue(gallery.single().startsWith("invite_"))
        tap(f.binding.submitBtn)
        assertEquals("分享失败，请重试", toast()) // WeChat is not installed
    }

    @Test
    fun shareTheAppWithoutWeChatToastsAFailure() {
        val mine = mine()
        // Sharing the app fails with the retry toast, as the invite share does.
        tap(mine.binding.tvShare)
        assertEquals("分享失败，请重试", toast())
    }

    @Test
    fun clearCacheEmptiesTheFoldersAndRefreshesTheSize() {
        val fu = FileUtils.getInstance()
        // Writes 2048 bytes plus 1024 bytes, one file nested in a subfolder. The shown 3.00KB
        // (3072 bytes) proves that the size counts subfolders.
        File(fu.cacheVideoDir, "a.mp4").writeBytes(ByteArray(2048))
        File(fu.ttVideoCache, "part/b.bin").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1024))
        val mine = mine()
        assertEquals("3.00KB", mine.binding.tvCacheSize.text)
        tap(mine.binding.tvClear)
        // Runs two seconds of main-looper time, so the delayed work from the clear has finished
        // before the size is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("0.0B", mine.binding.tvCacheSize.text)
        // All four cache folders must remain as directories, emptied, including the two that were
        // already empty.
        for (dir in listOf(fu.cacheVideoDir, fu.ttVideoCache, fu.cacheMusicDir, fu.cacheDownLoderDir)) {
            assertTrue(dir.isDirectory && dir.list()!!.isEmpty())
        }
    }

    @Test
    fun aboutShowsVersionOpensAgreementsCopiesMailAndChecksUpdate() {
        val about = tapOpen(mine().binding.tvAbout)
        val f = about.screen<AboutFragment>()
        assertTrue(about.shows("v1.5.0", "用户协议", "隐私政策", "会员服务协议"))
        // The service row appears only after the screen has loaded it, so the test waits for it
        // before the screenshot.
        assertTrue(TestApp.waitUntil { f.binding.serviceLayout.visibility == View.VISIBLE })
        TestApp.screenshot(about, "jw-43-about")
        tap(f.binding.tvPrivacy)
        // Tapping the privacy link opens BrowserActivity with the title and URL as extras.
        val page = shadowOf(app).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, page.component!!.className)
        assertEquals("隐私政策", page.getStringExtra("arg_title"))
        assertEquals("http://app.vendor.example/agreement/privacy.html", page.getStringExtra("arg_url"))
        // the page opens: its title in the bar, the given URL in the web view
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, page).setup().get()
        assertEquals("隐私政策", browser.findViewById<Toolbar>(R.id.mTitleBar).title)
        // A depth-first search returning the first WebView found under a view.
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        assertEquals("http://app.vendor.example/agreement/privacy.html", shadowOf(web(browser.window.decorView)).lastLoadedUrl)
        // a mail link goes to the system, and the web view does not load it itself; a null context starts nothing
        val mail = Uri.parse("mailto:support@vendor.example")
        // A WebResourceRequest proxy whose every method returns the mailto Uri, so that its getUrl
        // gives that link.
        val link = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> mail } as WebResourceRequest
        assertTrue(shadowOf(web(browser.window.decorView)).webViewClient.shouldOverrideUrlLoading(web(browser.window.decorView), link))
        assertEquals(mail, shadowOf(app).nextStartedActivity.data)
        BrowserActivity.start(null, "隐私政策", "http://app.vendor.example/agreement/privacy.html")
        // The service-mail row copies the support address to the clipboard.
        tap(f.binding.shfwLayout)
        assertEquals("support@vendor.example", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", toast())
        // The service row needs WeChat, which is not installed here.
        tap(f.binding.serviceLayout)
        assertTrue(TestApp.waitUntil { toast() == "您未安装微信" })
        // Keeps the latest dialog from before the tap, so the wait recognises a new one. The
        // update check raises a dialog offering 1.5.1.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        tap(f.binding.tvCheckVersion)
        assertTrue(TestApp.waitUntil { ShadowAlertDialog.getLatestAlertDialog().let { it !== before && it?.isShowing == true } })
        assertEquals("发现新版本 1.5.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    /** Taps the add tile and picks [n] album images (bytes 1, 2, 3, i) in the system picker. */
    private fun pick(f: FeedBackFragment, n: Int) {
        val rows = f.binding.mRecyclerView
        // The add tile is the last row of the image list.
        tap(rows.getChildAt(rows.childCount - 1).findViewById(R.id.add_img_ico))
        // nanoTime makes the URIs differ from call to call, so a second pick does not collide with
        // streams already registered.
        val uris = (1..n).map { Uri.parse("content://album/${System.nanoTime()}-$it") }
        // Each URI serves four bytes ending in its own index. ClipData starts with the first URI
        // and adds the rest, as a multi-select picker returns them.
        uris.forEachIndexed { i, u -> shadowOf(app.contentResolver).registerInputStream(u, ByteArrayInputStream(byteArrayOf(1, 2, 3, i.toByte()))) }
        val clip = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        val activity = f.requireActivity()
        // Delivers RESULT_OK for the picker intent the activity started, as if the user had chosen
        // these images.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        AccountSteps.idle()
    }

    @Test
    fun feedbackWithTwoImagesIsUploadedAndSent() {
        val mine = mine("13700004400")
        val sts = backend.calls.count { it.endsWith("getStsToken") }
        val f = tapOpen(mine.binding.tvFeedback).screen<FeedBackFragment>()
        // Waits until the screen has requested a new STS token, counted against the calls made
        // before it opened, and gives the response 200 ms before the images are uploaded.
        check(TestApp.waitUntil { backend.calls.count { it.endsWith("getStsToken") } > sts }.also { Thread.sleep(200) })
        tap(f.binding.checkbox1)
        tap(f.binding.checkbox6)
        f.binding.edContent.setText("生成的视频没有声音")
        f.binding.edPhone.setText("13700004400")
        // The content has 9 characters, so the counter reads 9 of the 200 allowed.
        assertEquals("9/200", f.binding.tvNum.text)
        pick(f, 2)
        TestApp.screenshot(f.requireActivity(), "jw-44-feedback")
        tap(f.binding.nextBtn)
        val me = backend.user("13700004400")!!.id
        assertTrue(TestApp.waitUntil { backend.feedbacks.any { it["memberId"].asString == me } })
        val sent = backend.feedbacks.last { it["memberId"].asString == me }
        // The two ticked boxes are sent as the type "1,6", next to the content and the phone.
        assertEquals(listOf("1,6", "生成的视频没有声音", "13700004400"), listOf("type", "content", "mobile").map { sent[it].asString })
        val images = sent["images"].asString.split(",")
        // Each uploaded image URL serves back the picked bytes in pick order: 1,2,3,0 and then
        // 1,2,3,1.
        assertEquals(listOf(listOf<Byte>(1, 2, 3, 0), listOf<Byte>(1, 2, 3, 1)), images.map { URL(it).readBytes().toList() })
        assertTrue(TestApp.waitUntil { f.requireActivity().isFinishing })
        assertEquals("提交成功，感谢您的反馈", toast())
    }

    @Test
    fun feedbackNeedsTypeAndContentAndTakesAtMostNineImages() {
        AccountSteps.logIn("13700004401")
        // reached here through the creation screen's report link
        val f = tapOpen(createScreen().binding.tvReport).screen<FeedBackFragment>()
        // With no type ticked, the screen refuses first with a toast asking for the feedback type.
        tap(f.binding.nextBtn)
        assertEquals("请选择反馈类型", toast())
        tap(f.binding.checkbox2)
        // Content made only of spaces counts as no content.
        f.binding.edContent.setText("   ")
        tap(f.binding.nextBtn)
        assertEquals("请输入反馈内容", toast())
        // Eleven images are picked, but only nine are kept.
        pick(f, 11)
        assertEquals(9, f.binding.mRecyclerView.adapter!!.itemCount) // nine photos, no add tile
        // None of the refused submits reached the backend for this member.
        assertTrue(backend.feedbacks.none { it["memberId"].asString == backend.user("13700004401")!!.id })
    }
}
