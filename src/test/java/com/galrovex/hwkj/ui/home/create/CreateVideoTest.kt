/*
 * Exercises the create screen that submits a product-video task. ProductionProgressFragment polls
 * a submitted task until it is done, and then the preview opens. Polling continues after failed
 * polls and stops when the screen is destroyed, and the dialog closes while the app is in the
 * background. Daily quotas decide between a membership dialog and a limit toast, and an empty
 * title or script blocks the submit. Tests that change the backend's shared JSON (progressStep,
 * quotas, a product's sellPoint) restore the old value in finally.
 */
package com.galrovex.hwkj.ui.home.create

import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.screen
import com.galrovex.hwkj.ui.dialog.*
import com.galrovex.hwkj.ui.home.preview.PreviewFragment
import com.google.gson.JsonPrimitive
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 8: AI-create a product video, and the checks before the task is submitted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CreateVideoTest {

    @Test
    fun createsTheVideoAndOpensItsPreview() {
        device()
        logIn("13900000801")
        val f = createScreen()
        val shown = TestApp.screenshot(f.requireActivity(), "job08-create")
        assertTrue(shown.containsAll(listOf("玻尿酸保湿精华液 30ml", "预估赚22.25元", "温柔女声", "轻快节拍")))
        f.binding.edTitleText.setText("夏天必备的精华")
        f.binding.startCreateBtn.performClick()
        var preview: PreviewFragment? = null
        // The next started screen is the preview; the lambda keeps it as a side effect of the
        // wait.
        waitFor { next()?.also { preview = it.screen() } != null }
        val task = backend.tasks.last()
        // the progress dialog polled the task until it was done
        assertEquals(listOf("夏天必备的精华", "m1", 100), listOf(task.titleText, task.bgmId, task.progress))
        waitFor { preview!!.binding.tvTitle.text == "夏天必备的精华" }
        TestApp.screenshot(preview!!.requireActivity(), "job08-preview")
    }

    /**
     * One request per poll, so this counts the polls made so far.
     */
    private fun polls() = backend.calls.count { it.endsWith("getVodEditProgress") }

    /** Runs with the stand-in's tasks moving on by their time alone (60 s), not by polls. */
    private fun slowTasks(block: () -> Unit) {
        // The original element is kept and put back in finally, so a failing block still restores
        // the backend's progress setting.
        val step = backend.data["progressStep"]
        backend.data.addProperty("progressStep", 0)
        try { block() } finally { backend.data.add("progressStep", step) }
    }

    @Test
    fun progressPollingGoesOnAfterFailedPolls() {
        logIn("13900000805", vip = true)
        val f = createScreen()
        slowTasks {
            f.binding.startCreateBtn.performClick()
            waitFor { f.dialog<ProductionProgressFragment>() != null }
            val task = backend.tasks.last()
            val n = polls()
            // The change is made under the backend's monitor so it does not overlap request
            // handling; while the task is missing, the polls fail.
            synchronized(backend) { backend.tasks.remove(task) } // for a while the server fails the polls: 任务不存在
            // More than n + 1 means at least two polls since removal, so polling went on after at
            // least one failed poll.
            waitFor { polls() > n + 1 }
            synchronized(backend) { backend.tasks.add(task) }
        }
        waitFor { next() != null }
    }

    @Test
    fun progressDialogClosesInTheBackgroundAndStopsPollingWithItsScreen() {
        logIn("13900000806", vip = true)
        val f = createScreen()
        // The controller of the current screen, used below to move it through its lifecycle.
        val screen = shown
        f.binding.startCreateBtn.performClick()
        waitFor { f.dialog<ProductionProgressFragment>() != null }
        screen.pause().stop() // the app goes to the background; the video is done meanwhile
        waitFor { next() != null }
        // The dialog must also go away after finishing while the screen was stopped.
        waitFor { f.dialog<ProductionProgressFragment>() == null }

        screen.start().resume()
        slowTasks {
            f.binding.startCreateBtn.performClick()
            waitFor { f.dialog<ProductionProgressFragment>() != null }
            // Destroyed while polling with progressStep 0, so the task cannot finish within the
            // measured time.
            screen.pause().stop().destroy()
            val n = polls()
            repeat(50) { TestApp.waitUntil { true }; Thread.sleep(20) } // a second of the looper running
            assertTrue(polls() <= n + 1) // at most the poll under way
        }
    }

    @Test
    fun freeUserAfterTodaysVideoGetsTheVipDialogAndVipAtLimitGetsTheLimitMessage() {
        logIn("13900000802")
        val f = createScreen()
        f.binding.startCreateBtn.performClick()
        // A free user's first creation goes through; the second tap hits the daily limit.
        waitFor { next() != null }
        f.binding.startCreateBtn.performClick()
        waitFor { f.dialog<OpenMembershipDialog>() != null }
        // Only one task exists for this user, so the second tap submitted nothing.
        assertEquals(1, backend.tasks.count { it.memberId == backend.user("13900000802")!!.id })

        logIn("13900000803", vip = true)
        val quotas = backend.data["quotas"].asJsonObject["vip"].asJsonObject
        // A VIP quota of 0 gives the limit toast instead of the membership dialog; finally puts
        // the quota back to 20.
        quotas.add("start_make", JsonPrimitive(0))
        try {
            val g = createScreen()
            g.binding.startCreateBtn.performClick()
            waitFor { toast() == "您今日的视频创作次数已达上限" }
            assertNull(g.dialog<OpenMembershipDialog>())
        } finally {
            quotas.add("start_make", JsonPrimitive(20))
        }
    }

    @Test
    fun changedScriptReplacesTheShownOne() {
        val f = createScreen()
        // The edited product is read from the backend's list, and its sellPoint is restored in
        // finally.
        val product = backend.data["products"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "1" }
        val sellPoint = product["sellPoint"].asString
        product.addProperty("sellPoint", "新换的卖点")
        try {
            f.binding.changeSoundBtn.performClick()
            // The regenerated script keeps the leading mark and carries the new sellPoint.
            waitFor { f.binding.edContentText.text.toString().let { it.startsWith("(AI生成)") && "新换的卖点" in it } }
        } finally {
            product.addProperty("sellPoint", sellPoint)
        }
    }

    @Test
    fun emptyTitleOrScriptIsRefusedWithItsMessage() {
        logIn("13900000804", vip = true)
        val f = createScreen()
        // The title is kept so it can be put back for the script check.
        val title = f.binding.edTitleText.text.toString()
        f.binding.edTitleText.setText("")
        f.binding.startCreateBtn.performClick()
        waitFor { toast() == "请输入标题文案" }

        // the "(AI生成)" mark can't be deleted: a script cut down to it is empty once the mark is taken off
        f.binding.edTitleText.setText(title)
        val script = f.binding.edContentText
        script.setSelection(script.length())
        // Cursor to the end, then everything after the mark is deleted; the text left is the mark
        // alone.
        script.text.delete("(AI生成)".length, script.length())
        assertEquals("(AI生成)", script.text.toString())
        f.binding.startCreateBtn.performClick()
        waitFor { toast() == "请输入口播文案" }
        // Neither refused tap created a task for this user.
        assertTrue(backend.tasks.none { it.memberId == backend.user("13900000804")!!.id })
    }
}
