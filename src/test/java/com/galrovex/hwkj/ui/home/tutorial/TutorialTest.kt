/*
 * Covers the tutorial and help screens. It opens a tutorial video from the home page, rebuilds the
 * tutorial pager when its list is fetched again, and checks the other-help list, whose headings do
 * nothing while its entries open links. Screens are reached either by tapping home-page entries in
 * the launched app or through WalletSteps.open. Started activities are read from the Robolectric
 * shadow of WalletSteps.app.
 */
package com.galrovex.hwkj.ui.home.tutorial

import android.content.Intent
import android.view.View
import com.example.base.utils.MMKVUtils
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.screen
import com.galrovex.hwkj.ui.home.HomeFragment
import com.galrovex.hwkj.ui.home.create.device
import com.galrovex.hwkj.ui.home.tutorial.ohter.OtherHelpFragment
import com.galrovex.hwkj.ui.home.tutorial.play.PlayFragment
import com.galrovex.hwkj.ui.mine.AccountSteps.fragment
import com.galrovex.hwkj.ui.mine.AccountSteps.tap
import com.galrovex.hwkj.ui.mine.wallet.WalletSteps
import com.galrovex.hwkj.ui.mine.wallet.WalletSteps.shows
import com.galrovex.hwkj.ui.mine.wallet.WalletSteps.tapOpen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 19: tutorials and help. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TutorialTest {

    @Test
    fun tutorialFromHomePlaysItsVideo() {
        device()
        MMKVUtils.put("isAgree", true)
        // With consent stored, the launch goes past the agreement to the main activity holding
        // HomeFragment.
        val main = TestApp.follow(TestApp.launch().get()).get()
        val help = tapOpen(main.fragment<HomeFragment>().binding.tvTutorial)
        assertTrue(help.shows("新手教程", "如何一键生成带货视频", "如何下载商品素材", "如何发布到抖音"))
        // Child 1 is the second tutorial row, which the remark check below confirms is the
        // product-material download tutorial.
        val play = tapOpen(help.screen<NewHelpFragment>().binding.mRecyclerView.getChildAt(1))
        val f = play.screen<PlayFragment>()
        // The video counts as ready once the progress bar is gone and the time label ends with the
        // clip's 15-second length.
        assertTrue(TestApp.waitUntil { f.binding.progressBar.visibility == View.GONE && f.binding.tvTime.text.endsWith("/00:15") })
        assertEquals("如何下载商品素材", f.item!!.remark)
        TestApp.screenshot(play, "jw-19-play")
    }

    @Test
    fun tutorialPagerListedAgainKeepsOnePagePerTab() {
        val f = WalletSteps.open(TutorialFragment::class.java).screen<TutorialFragment>()
        assertTrue(TestApp.waitUntil { f.binding.viewPager.adapter != null })
        val first = f.binding.viewPager.adapter!!
        // Records the first adapter and its page count, then fetches the list again.
        val pages = first.count
        f.mViewModel.getNoviceHelpList()
        // The identity check waits for a new adapter. Its count must equal the first one, so a
        // repeat fetch does not add duplicate tabs.
        assertTrue(TestApp.waitUntil { f.binding.viewPager.adapter !== first })
        assertEquals(pages, f.binding.viewPager.adapter!!.count)
    }

    @Test
    fun otherHelpOpensLinksButNotHeadings() {
        val other = tapOpen(WalletSteps.open(NewHelpFragment::class.java).screen<NewHelpFragment>().binding.tvOhterHelp)
        assertTrue(other.shows("常见问题", "账号与登录", "会员与支付"))
        val rows = other.screen<OtherHelpFragment>().binding.mRecyclerView
        // Row 0 is a heading, so tapping it starts no activity.
        tap(rows.getChildAt(0))
        assertNull(shadowOf(WalletSteps.app).nextStartedActivity)
        // Row 1 is an entry, and tapping it starts an ACTION_VIEW intent for the backend's account
        // help page.
        tap(rows.getChildAt(1))
        val link = shadowOf(WalletSteps.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(WalletSteps.backend.url + "help/account.html", link.dataString)
    }
}
