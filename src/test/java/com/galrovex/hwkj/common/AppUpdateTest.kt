/*
 * Checks the app's update check against the version object in the backend's JSON data. A higher
 * versionCode brings up an AlertDialog at start, and its positive button downloads the APK into
 * the download cache and then starts an installer VIEW intent. A set isConstraint flag takes away
 * the way to decline. An equal version shows nothing at start but gives a toast when checked by
 * hand from About. Tests edit the shared version object in place, and restoreVersion resets it
 * after each test, so test order does not matter.
 */
package com.galrovex.hwkj.common

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.screen
import com.galrovex.hwkj.ui.home.HomeSteps
import com.galrovex.hwkj.ui.mine.MineFragment
import com.galrovex.hwkj.ui.mine.about.AboutFragment
import com.galrovex.hwkj.utils.FileUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** Job 3: the app update check, silent at start and by hand from About. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppUpdateTest : HomeSteps() {
    /**
     * A getter, so each access reads the backend's live data; properties added here change what
     * the backend serves to the app in the same test.
     */
    private val version get() = backend.data["version"].asJsonObject

    @After
    fun restoreVersion() {
        // Puts back the values that the first test relies on: 151 makes the prompt appear, and
        // isConstraint 0 keeps its negative button.
        version.addProperty("versionCode", 151)
        version.addProperty("isConstraint", 0)
    }

    private fun updatePrompt(): AlertDialog? {
        // The result of the wait is not checked, so if no dialog shows in time the latest dialog
        // is still returned, possibly null, and the callers' !! fails there.
        TestApp.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun newerVersionIsOfferedAtStartAndDownloadedForTheInstaller() {
        val main = startMain()
        val prompt = updatePrompt()!!
        TestApp.screenshot(main, prompt, "app-update")
        assertEquals("发现新版本 1.5.1", shadowOf(prompt).title)
        assertEquals("修复已知问题", shadowOf(prompt).message)
        assertEquals(View.VISIBLE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)

        // The positive button starts the download; the install intent only appears once the file
        // is written.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var install: Intent? = null
        // The lambda stores the newest started intent as a side effect, so the same wait both
        // detects it and captures it for the checks below.
        assertTrue(TestApp.waitUntil { started(main).lastOrNull()?.also { install = it } != null })
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The cache file name carries the version name 1.5.1 from the prompt title.
        assertTrue(File(FileUtils.getInstance().cacheDownLoderDir, "hwkj_1.5.1.apk").exists())
        // backend.calls records request paths, so this shows the APK was fetched from the
        // backend's file path.
        assertTrue("files/app-1.5.1.apk" in backend.calls)
    }

    @Test
    fun forcedUpdateCannotBeDeclined() {
        version.addProperty("isConstraint", 1)
        startMain()
        val prompt = updatePrompt()!!
        assertFalse(shadowOf(prompt).isCancelable)
        assertEquals(View.GONE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
    }

    @Test
    fun sameVersionIsSilentAtStartAndReportedByHandInAbout() {
        version.addProperty("versionCode", 150)
        val main = startMain()
        settle()
        // settle has already waited for the backend to go quiet, so null here means no prompt was
        // ever built, not one still pending.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        tab(main, "我的")
        find<MineFragment>(main).binding.tvAbout.performClick()
        val about = open(main, AboutFragment::class.java).get()
        about.screen<AboutFragment>().binding.tvCheckVersion.performClick()
        // The manual check from About reports an up-to-date version only by toast, with no dialog.
        assertTrue(toast("当前已是最新版本"))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
