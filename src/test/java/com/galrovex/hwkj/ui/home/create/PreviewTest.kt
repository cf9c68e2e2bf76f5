/*
 * Checks the preview screen of a created video in three cases. A VIP copies the title, saves to
 * the gallery and publishes. A non-VIP is stopped by the membership dialog unless a review switch
 * in the backend configs, keyed on the device brand, lets the save through. The creation records
 * list shows each task's status and opens only finished videos. Records come from madeVideo, which
 * creates them through the API before any screen opens. Any backend setting a test changes is put
 * back in a finally block.
 */
package com.galrovex.hwkj.ui.home.create

import android.content.ClipboardManager
import android.os.Build
import android.view.View
import com.galrovex.hwkj.R
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.entity.CreateVideoRecordEntity
import com.galrovex.hwkj.find
import com.galrovex.hwkj.screen
import com.galrovex.hwkj.ui.dialog.*
import com.galrovex.hwkj.ui.home.create.record.CreateRecordFragment
import com.galrovex.hwkj.ui.home.preview.PreviewFragment
import com.galrovex.hwkj.ui.mine.MineFragment
import com.google.gson.JsonObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 12: preview, save and publish a created video; job 14: the creation records that open it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PreviewTest {

    /**
     * Opens the preview with a finished record passed under the item key, as the records list
     * passes it, and waits for the progress bar to hide before any button is used.
     */
    private fun preview(): PreviewFragment {
        val p = open(PreviewFragment::class.java, "item" to madeVideo()).screen<PreviewFragment>()
        waitFor { p.binding.progressBar.visibility == View.GONE }
        return p
    }

    @Test
    fun vipSavesTheVideoToTheGalleryAndPublishesItToDouyin() {
        device(apps = true)
        logIn("13900001201", vip = true)
        val p = preview()
        val shown = TestApp.screenshot(p.requireActivity(), "job12-preview")
        // screenshot returns the texts on screen, so this checks that the product name, the title
        // and the publish button all show.
        assertTrue(shown.containsAll(listOf("保湿精华液", "今日好物", "发布视频")))
        p.binding.copyBtn.performClick()
        assertEquals("今日好物", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        p.binding.tvSaveAblum.performClick()
        p.answer<TipDialog>()
        waitFor { toast() == "成功保存到相册" && gallery.size == 1 }

        p.binding.tvReleaseVideo.performClick()
        idle()
        // The release dialog has its own window, so it is passed to screenshot next to the
        // activity.
        TestApp.screenshot(p.requireActivity(), p.dialog<ReleaseVideoFragment>()!!.dialog, "job12-release")
        p.answer<ReleaseVideoFragment>(R.id.tv_douyin)
        sharedToDouyin()
    }

    @Test
    fun nonVipGetsTheVipDialogUnlessTheReviewSwitchOpensItForThisBrand() {
        device()
        logIn("13900001202")
        val p = preview()
        backend.nextDay() // a video of yesterday: today's free use is left
        p.binding.tvSaveAblum.performClick()
        // A non-VIP's save opens the membership dialog in place of the confirm tip.
        waitFor { p.dialog<OpenMembershipDialog>() != null }
        assertNull(p.dialog<TipDialog>())

        val configs = backend.data["configs"].asJsonObject
        val review = configs["huawei_review"]
        // Turns the review switch on for the device's brand in upper case; with it, the same save
        // by a new non-VIP user gets the confirm tip.
        configs.add("huawei_review", JsonObject().apply {
            addProperty("value", "1"); addProperty("param1", Build.BRAND.uppercase()); addProperty("currVerion", "1.5.0")
        })
        try {
            logIn("13900001203")
            val q = preview()
            backend.nextDay()
            q.binding.tvSaveAblum.performClick()
            waitFor { q.dialog<TipDialog>() != null }
            assertNull(q.dialog<OpenMembershipDialog>())
        } finally {
            // Puts the original config object back; add replaces the one set above.
            configs.add("huawei_review", review)
        }
    }

    @Test
    fun recordsShowEachStatusAndOnlyAFinishedVideoOpens() {
        logIn("13900001401", vip = true)
        val done = madeVideo()
        // An unfinished record, made second, so the list holds both statuses.
        madeVideo(finished = false)
        val mine = mainTab("我的").supportFragmentManager.find<MineFragment>()!!
        mine.binding.tvCreateRecord.performClick()
        val records = next()!!.screen<CreateRecordFragment>()
        waitFor { records.mAdapter.data.size == 2 }
        val shown = TestApp.screenshot(records.requireActivity(), "job14-records")
        assertTrue(shown.containsAll(listOf("创作中", "已完成")))
        // Row 0 is the unfinished task, listed above the finished one; tapping it only shows a
        // toast and starts no screen.
        records.mRecyclerView.row(0).performClick()
        waitFor { toast() == "视频创作中，下拉刷新查看进度" }
        assertNull(next())
        // The finished record's review button opens the preview, passing the record itself under
        // item.
        records.mRecyclerView.row(1).findViewById<View>(R.id.tv_review_video).performClick()
        val opened = next()!!.screen<PreviewFragment>().requireArguments().getSerializable("item")
        assertEquals(done.vid, (opened as CreateVideoRecordEntity).vid)

        // the closed task went on without polls: once its time is up, a pull to refresh shows it done
        val time = backend.data["taskSeconds"]
        // With the task time at zero, the backend reports every task as done on the next fetch.
        backend.data.addProperty("taskSeconds", 0)
        try {
            records.refresh()
            waitFor { records.mAdapter.data.size == 2 && records.mAdapter.data.all { it.isComplete() } }
        } finally {
            backend.data.add("taskSeconds", time)
        }
        // Once every task is done, no row shows the in-progress status.
        assertFalse("创作中" in TestApp.screenshot(records.requireActivity(), "job14-records-done"))
    }
}
