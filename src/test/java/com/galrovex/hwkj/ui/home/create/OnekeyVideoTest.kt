/*
 * Covers the one-key video flow started from a row on the home tab. A VIP gets a composed video,
 * previews it and saves it, and the use is logged only once. A free user with no uses left sees
 * the membership dialog instead, and a failed request still closes the loading dialog. Each test
 * finds the product page through homeProducts and then taps the first row's one-key button. Two
 * tests edit the backend's shared data and put it back in a finally block, because that data
 * outlives a single test.
 */
package com.galrovex.hwkj.ui.home.create

import android.media.MediaFormat
import android.view.View
import com.galrovex.hwkj.R
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.all
import com.galrovex.hwkj.screen
import com.galrovex.hwkj.ui.dialog.*
import com.galrovex.hwkj.ui.home.item.HomeItemFragment
import com.galrovex.hwkj.ui.home.onekey_preview.OnekeyPreviewFragment
import com.google.gson.JsonPrimitive
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Job 13: one-key video from a home product row: composed, previewed and saved, the use logged once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OnekeyVideoTest {

    /** The first product page of the home tab, from the app's start. */
    private fun homeProducts(): HomeItemFragment {
        // Starts the app on its home tab; the product pages are fragments inside this activity and
        // fill in later.
        val main = mainTab("首页")
        var page: HomeItemFragment? = null
        waitFor {
            // The lambda reassigns page on every poll, so when waitFor returns, page holds the
            // first resumed page whose list has rows.
            page = all(main.supportFragmentManager).filterIsInstance<HomeItemFragment>()
                .firstOrNull { it.isResumed && it.mAdapter.data.isNotEmpty() }
            page != null
        }
        return page!!
    }

    @Test
    fun vipComposesPreviewsAndSavesTheVideoAndTheUseIsLoggedOnce() {
        device()
        logIn("13900001301", vip = true)
        // the phone's media framework: each downloaded clip holds a video track, the music an audio one
        val dir = File(app.cacheDir, "compose")
        (0..3).forEach { ShadowMediaExtractor.addTrack(DataSource.toDataSource(File(dir, "clip$it.mp4").path),
            MediaFormat.createVideoFormat("video/avc", 720, 1280), ByteArray(4096) { it.toByte() }) }
        // Together with the four video clips above, this registers every source under the compose
        // cache folder, so reading any of them finds one track of the given format.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(File(dir, "audio").path),
            MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), ByteArray(1024))
        val home = homeProducts()
        val product = home.mAdapter.data[0]
        home.mRecyclerView.row(0).findViewById<View>(R.id.onekeyBtn).performClick()
        // The compose dialog shows while the clips are put together, and the preview screen
        // follows.
        waitFor { home.dialog<ComposeFragment>() != null }
        var p: OnekeyPreviewFragment? = null
        // next() stays null until the preview activity starts; the also block captures that
        // activity's fragment at the same time.
        waitFor { next()?.also { p = it.screen() } != null }
        assertEquals(product.id, p!!.requireArguments().getString("productId"))
        TestApp.screenshot(p!!.requireActivity(), "job13-onekey-preview")
        p!!.binding.tvSaveAblum.performClick()
        p!!.answer<TipDialog>()
        // The saved file is the only gallery entry, and its name begins with onekey_.
        waitFor { toast() == "成功保存到相册" && gallery.singleOrNull()?.startsWith("onekey_") == true }
        waitFor { !p!!.mViewModel.dialogEvent.dialogData.isShow } // the use is logged
        idle()
        // A second save of the same work is refused with a toast instead of being saved again.
        p!!.binding.tvSaveAblum.performClick()
        waitFor { toast() == "作品已保存到相册，请勿重复保存" }
        // Nine uses left and a single log entry for this product show that the two save taps
        // counted as one use.
        assertEquals(9, backend.usesLeft("13900001301", "oneClickSlicing"))
        assertEquals(1, backend.operateLogs.count { it["type"].asString == "oneClickSlicing" && it["productId"].asString == product.id })
    }

    @Test
    fun freeUserWithNoOneKeyUseLeftGetsTheVipDialog() {
        logIn("13900001302")
        val quotas = backend.data["quotas"].asJsonObject["free"].asJsonObject
        // With the free quota at zero, the tap must stop at the membership dialog without opening
        // the compose dialog.
        quotas.add("oneClickSlicing", JsonPrimitive(0))
        try {
            val home = homeProducts()
            home.mRecyclerView.row(0).findViewById<View>(R.id.onekeyBtn).performClick()
            waitFor { home.dialog<OpenMembershipDialog>() != null }
            assertNull(home.dialog<ComposeFragment>())
        } finally {
            // Sets the free quota back to 1 so later tests in this JVM are not blocked.
            quotas.add("oneClickSlicing", JsonPrimitive(1))
        }
    }

    @Test
    fun failedOneKeyRequestClosesTheLoadingDialog() {
        logIn("13900001303", vip = true)
        val home = homeProducts()
        // the product is taken off the server after the list showed it
        val product = backend.data["products"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == home.mAdapter.data[0].id }
        // Renaming the product in the backend makes the request fail for the id that the list
        // still shows.
        product.addProperty("id", "gone")
        try {
            home.mRecyclerView.row(0).findViewById<View>(R.id.onekeyBtn).performClick()
            waitFor { toast() == "商品不存在" }
            idle()
            // The failed request must not leave the loading dialog on screen.
            assertFalse(home.loadingDialog.isShowing)
        } finally {
            // The adapter row still holds the old id, which is used to put the backend product
            // back.
            product.addProperty("id", home.mAdapter.data[0].id)
        }
    }
}
