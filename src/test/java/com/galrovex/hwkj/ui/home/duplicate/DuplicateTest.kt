/*
 * Covers video de-duplication end to end. A share link or an album file becomes a preview, the
 * options dialog is filled in and submitted, and the backend records one flow for the member. The
 * records screen then plays, saves and publishes the result. The helpers open each screen the way
 * the app does and return the fragment that the next step needs. The other tests cover timing and
 * limits: a save that finishes after its screen is destroyed, an album upload that must come
 * before submission, uploads that end in the background or fail, empty or unknown links, a zero
 * daily quota, and options read back and then reset. Backend data, system properties and the
 * thread pool that a test changes are restored in finally blocks.
 */
package com.galrovex.hwkj.ui.home.duplicate

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import com.galrovex.hwkj.R
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.screen
import com.galrovex.hwkj.ui.dialog.*
import com.galrovex.hwkj.ui.home.create.*
import com.galrovex.hwkj.ui.home.duplicate.link.LinkImportFragment
import com.galrovex.hwkj.ui.home.duplicate.preview.DuplicatePreviewFragment
import com.galrovex.hwkj.ui.home.duplicate.record.DuplicateRecordFragment
import com.galrovex.hwkj.ui.home.duplicate.tutorial.GetLinkTutorialFragmeng
import com.galrovex.hwkj.ui.home.material.paly.PlayVideoFragment
import com.galrovex.hwkj.utils.ThreadUtils
import com.google.gson.JsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** Job 15: de-duplicate a video from a share link or the album; job 16: the de-dup records, played, saved, published. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DuplicateTest {

    /** 去重 → 链接导入, [link] pasted, 立即去重 tapped. */
    private fun linkImport(link: String): LinkImportFragment {
        // The start screen's link import button starts the link import screen, which next() then
        // brings up.
        open(DuplicateFragment::class.java).screen<DuplicateFragment>().binding.tvLinkImport.performClick()
        val f = next()!!.screen<LinkImportFragment>()
        // The paste button reads the clipboard, so the link goes there first; an empty link is
        // passed through unchanged.
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", link))
        f.binding.tvPaste.performClick()
        f.binding.tvDuplicate.performClick()
        return f
    }

    /**
     * Opens the preview directly for a url with an empty cover, which skips link parsing.
     */
    private fun preview(url: String) = open(DuplicatePreviewFragment::class.java, "url" to url, "cover" to "").screen<DuplicatePreviewFragment>()

    /** 立即去重: the options read (mask on by default), 局部镜像 ticked, 开始去重. */
    private fun submit(p: DuplicatePreviewFragment): DuplicateDialog {
        p.binding.tvReleaseDouyin.performClick()
        // Waits until the options dialog's counter reads 1, a sign that the stored options are
        // loaded, before ticking anything.
        waitFor { p.dialog<DuplicateDialog>()?.binding?.tvNum?.text == " 1 " }
        // Ticks the mirror option and taps next, which saves the options and goes on to the
        // confirm tip.
        return p.dialog<DuplicateDialog>()!!.apply { binding.tvNeedMirror.isChecked = true; binding.nextBtn.performClick() }
    }

    /** 去重 → 相册导入, [video] picked in the system picker: its preview. */
    private fun albumPreview(video: File): DuplicatePreviewFragment {
        val start = open(DuplicateFragment::class.java).screen<DuplicateFragment>()
        start.binding.tvAlbumImport.performClick()
        // The album button starts a picker for a result; the activity's shadow hands back the
        // file's URI as if the user had chosen it.
        val picker = shadowOf(start.requireActivity())
        picker.receiveResult(picker.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        return next()!!.screen()
    }

    @Test
    fun sharedLinkIsParsedPlayedAndSubmittedThenTheRecordPlaysSavesAndPublishes() {
        device(apps = true)
        logIn("13900001501", vip = true)
        val link = linkImport("3.8 复制打开抖音，看看【好物分享】 https://v.douyin.com/iRNBho6u/ ")
        var p: DuplicatePreviewFragment? = null
        // Parsing the link starts the preview activity; the also block keeps that activity's
        // fragment.
        waitFor { next()?.also { p = it.screen() } != null }
        waitFor { p!!.binding.progressBar.visibility == View.GONE }
        TestApp.screenshot(link.requireActivity(), "job15-link")
        TestApp.screenshot(p!!.requireActivity(), "job15-preview")
        // submit returns the options dialog, whose window is captured before the confirm tip is
        // answered.
        TestApp.screenshot(p!!.requireActivity(), submit(p!!).dialog, "job15-options")
        p!!.answer<TipDialog>()
        // Exactly one de-dup flow exists for this member, and its video url is the one the preview
        // received.
        val flow = backend.flows.single { it.memberId == backend.user("13900001501")!!.id }
        assertEquals(p!!.requireArguments().getString("url"), flow.videoUrl)
        // The ticked mirror option is stored as 2 in the member's settings.
        assertEquals(2, backend.user("13900001501")!!.videoCut["needMirror"].asInt)

        // job 16: under way at first, done after a pull to refresh
        val records = next()!!.screen<DuplicateRecordFragment>()
        // Confirming leads to the records screen, which lists this single task.
        waitFor { records.mAdapter.data.size == 1 }
        assertTrue("去重中" in TestApp.screenshot(records.requireActivity(), "job16-records-running"))
        // A pull to refresh fetches the task again; a non-empty new video url marks the task as
        // done.
        records.refresh()
        waitFor { records.mAdapter.data.singleOrNull()?.videoUrlNew?.isNotEmpty() == true }
        assertTrue("已完成" in TestApp.screenshot(records.requireActivity(), "job16-records-done"))
        records.mRecyclerView.row(0).performClick()
        val play = next()!!.screen<PlayVideoFragment>()
        waitFor { play.binding.progressBar.visibility == View.GONE }
        TestApp.screenshot(play.requireActivity(), "job16-play")
        play.binding.tvSaveAblum.performClick()
        // The saved file is named after the flow id.
        waitFor { toast() == "成功保存到相册" && gallery == listOf("dedup-${flow.id}.mp4") }
        play.binding.tvReleaseDouyin.performClick()
        play.answer<ReleaseVideoFragment>(R.id.tv_douyin)
        sharedToDouyin()
    }

    @Test
    fun albumSaveIsDoneAfterThePlayScreenIsLeft() {
        device()
        // the save's worker threads start only once the screen is gone
        val pool = ThreadUtils::class.java.getDeclaredField("executor").apply { isAccessible = true }.get(null) as ThreadPoolExecutor
        val gate = CountDownLatch(1)
        // Together with the factory set next, the tiny keep-alive makes the workers created from
        // here on wait on the latch before they run.
        pool.setKeepAliveTime(1, TimeUnit.NANOSECONDS)
        pool.setThreadFactory { r -> Thread { gate.await(); r.run() } }
        try {
            // Starts the play screen for a file served by the backend, with type 1, and builds the
            // screen straight from the started intent.
            PublicActivity.start(app, PlayVideoFragment::class.java, "url" to "${backend.url}files/left.mp4", "type" to 1)
            val screen = Robolectric.buildActivity(PublicActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            screen.get().screen<PlayVideoFragment>().binding.tvSaveAblum.performClick()
            // The success toast is awaited while the workers are still held by the latch.
            waitFor { toast() == "成功保存到相册" }
            // The screen is paused, stopped and destroyed before any held worker can run.
            screen.pause().stop().destroy()
        } finally {
            // Restores the default factory and keep-alive first, so that only threads already
            // created stay gated. The latch opens last and in every case, so held threads never
            // hang even when the test fails.
            pool.setThreadFactory(Executors.defaultThreadFactory())
            pool.setKeepAliveTime(60, TimeUnit.SECONDS)
            gate.countDown()
        }
        // The file still reaches the gallery after its screen is gone, named after the url's last
        // segment.
        waitFor { gallery == listOf("left.mp4") }
    }

    @Test
    fun albumVideoIsUploadedToOssBeforeItIsSubmitted() {
        logIn("13900001502", vip = true)
        // The file holds 3000 bytes of known content so that the uploaded bytes can be compared
        // with it.
        val video = File(app.filesDir, "holiday.mp4").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        val p = albumPreview(video)
        // A video from the album has no save button on its preview.
        assertEquals(View.GONE, p.binding.tvSaveAblum.visibility)
        submit(p)
        waitFor { p.dialog<TipDialog>() != null }
        // the upload to OSS (its dialog may come and go within one idle) is done before the task is submitted
        val calls = backend.calls.toList()
        // The last call under cqpublic/ must exist, since indexOfLast gives -1 when there is none,
        // and it must come before the last de-dup submission.
        assertTrue(calls.indexOfLast { it.startsWith("cqpublic/") } in 0 until calls.lastIndexOf("video/videoCut/deDuplication"))
        val flow = backend.flows.single { it.memberId == backend.user("13900001502")!!.id }
        // The cover is the video url with a snapshot request for the frame at 10000 ms, as a jpg.
        assertEquals("${flow.videoUrl}?x-oss-process=video/snapshot,t_10000,f_jpg", flow.coverUrl)
        // Downloading the flow's video url returns exactly the bytes of the local file.
        val uploaded = OkHttpClient().newCall(Request.Builder().url(flow.videoUrl).build()).execute().body!!.bytes()
        assertArrayEquals(video.readBytes(), uploaded)
    }

    @Test
    fun uploadEndingInTheBackgroundOrFailingClosesItsDialog() {
        logIn("13900001505", vip = true)
        val video = File(app.filesDir, "trip.mp4").apply { writeBytes(ByteArray(3000)) }
        val p = albumPreview(video)
        // The controller is taken now, because each later call to next() replaces shown.
        val screen = shown
        submit(p)
        waitFor { p.dialog<UploadDialog>() != null }
        screen.pause().stop() // the app goes to the background while the video uploads
        // The upload dialog must close even though the screen is stopped.
        waitFor { p.dialog<UploadDialog>() == null }
        screen.start().resume()
        // After the screen resumes, the confirm tip shows, meaning the upload went through.
        waitFor { p.dialog<TipDialog>() != null }

        val endpoint = System.getProperty("hwkj.oss.endpoint")
        System.setProperty("hwkj.oss.endpoint", "http://127.0.0.1:1") // OSS can't be reached
        try {
            // A fresh member for this part, so its flow is not mixed up with the first part's.
            logIn("13900001506", vip = true)
            val q = albumPreview(video)
            submit(q)
            waitFor { q.dialog<UploadDialog>() == null && toast() == "上传失败，请稍后重试" }
        } finally {
            // Puts the endpoint back before the next part uploads.
            System.setProperty("hwkj.oss.endpoint", endpoint)
        }

        // the login ends between the options' save and the upload's token request
        logIn("13900001507", vip = true)
        val r = albumPreview(video)
        // Counts the option saves so far, so the one made by this submit can be spotted.
        val saves = backend.calls.count { it.endsWith("updateByMemberId") }
        // Clears the failure toast left by the part above, so the wait below can only see a new
        // one.
        ShadowToast.reset()
        submit(r)
        // Polls off the main looper until the options save has reached the backend.
        while (backend.calls.count { it.endsWith("updateByMemberId") } == saves) Thread.sleep(10)
        // Removes the account under the backend's lock, so the upload's token request that follows
        // finds no user.
        synchronized(backend) { backend.users.remove(backend.user("13900001507")) }
        waitFor { toast() == "上传失败，请稍后重试" && r.dialog<UploadDialog>() == null }
    }

    @Test
    fun emptyOrUnknownLinkOpensNothingAndTheDailyLimitHolds() {
        logIn("13900001503", vip = true)
        // An empty clipboard text only brings up a toast asking for a link.
        linkImport("")
        waitFor { toast() == "请粘贴视频链接" }
        val f = linkImport("看看这个 https://example.com/v/123")
        // The unknown link still reaches the parse endpoint as the last call.
        waitFor { backend.calls.last() == "video/watermark/getVideoUrl" }
        // Sleeps and then idles so the failed response is handled before the test checks that no
        // screen opened.
        Thread.sleep(300)
        idle()
        assertNull(next())
        // Twenty uses still left shows that the failed parse took none.
        assertEquals(20, backend.usesLeft("13900001503", "watermark_video_url"))
        f.binding.tvTutorial.performClick()
        // The tutorial button opens a screen whose text includes how to get a link.
        assertTrue("如何获取链接" in TestApp.screenshot(next()!!.apply { screen<GetLinkTutorialFragmeng>() }, "job15-tutorial"))

        val quotas = backend.data["quotas"].asJsonObject["vip"].asJsonObject
        // A zero de-dup quota for VIPs makes the options button stop at the daily-limit toast.
        quotas.add("distinct_video", JsonPrimitive(0))
        try {
            val p = preview("${backend.url}files/a.mp4")
            p.binding.tvReleaseDouyin.performClick()
            waitFor { toast() == "您今日的去重次数已达上限" }
            assertNull(p.dialog<DuplicateDialog>())
        } finally {
            // Sets the VIP quota back to 10 for later tests.
            quotas.add("distinct_video", JsonPrimitive(10))
        }
    }

    @Test
    fun deDupOptionsAreSavedReadBackAndReset() {
        logIn("13900001504", vip = true)
        val p = preview("${backend.url}files/b.mp4")
        val screen = shown
        submit(p)
        // The screen goes to the background right after submit; the options dialog must still
        // close once the save ends.
        screen.pause().stop() // the app goes to the background while the options are saved
        waitFor { p.dialog<DuplicateDialog>() == null }
        screen.start().resume()
        waitFor { p.dialog<TipDialog>() != null && p.dialog<DuplicateDialog>() == null }
        p.binding.tvReleaseDouyin.performClick()
        // After one submission the counter reads 2, and the ticked options come back from the
        // backend.
        waitFor { p.dialog<DuplicateDialog>()?.binding?.tvNum?.text == " 2 " }
        val again = p.dialog<DuplicateDialog>()!!
        assertTrue(again.binding.tvNeedMirror.isChecked && again.binding.tvNeedMask.isChecked)
        // The reset button asks for confirmation in its own tip, which is answered through the
        // options dialog fragment.
        again.binding.tvRelease.performClick()
        again.answer<TipDialog>()
        // Resetting shows a toast, sets the counter back to 1 and stores the mirror option as 0.
        waitFor { toast() == "重置成功" && again.binding.tvNum.text == " 1 " }
        assertEquals(0, backend.user("13900001504")!!.videoCut["needMirror"].asInt)
    }
}
