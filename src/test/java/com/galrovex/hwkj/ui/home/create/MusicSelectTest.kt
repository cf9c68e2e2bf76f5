/*
 * Drives the music picker opened from the creation screen through its three tabs. It then checks
 * that the picked track reaches three places: the creation's music list, the task the backend
 * receives and the picker's recent tab. Each tab is read through the picker's list adapter after
 * the tab is selected and the main looper has run.
 */
package com.galrovex.hwkj.ui.home.create

import android.view.View
import com.galrovex.hwkj.R
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.screen
import com.galrovex.hwkj.ui.home.create.adapter.MusicAdapter
import com.galrovex.hwkj.ui.home.create.music.SelectMusicAdapter
import com.galrovex.hwkj.ui.home.create.music.SelectMusicFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 11: choose the background music of a creation (hot, pure, recently used). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MusicSelectTest {

    /**
     * Track names in the order the picker's adapter holds them, which is the order its rows appear
     * in.
     */
    private fun names(f: SelectMusicFragment) = (f.binding.mRecyclerView.adapter as SelectMusicAdapter).data.map { it.name }

    /**
     * Selects tab i, then runs the main looper until idle so the tab's reload is in before the
     * caller reads the list.
     */
    private fun tab(f: SelectMusicFragment, i: Int) {
        f.binding.tablayout.getTabAt(i)!!.select()
        idle()
    }

    @Test
    fun chosenMusicIsCheckedInTheCreationUsedForTheVideoAndThenListedAsRecent() {
        device()
        logIn("13900001101")
        val create = createScreen()
        create.binding.tvMusicDetail.performClick()
        val music = next()!!.screen<SelectMusicFragment>()
        assertEquals(listOf("轻快节拍", "活力电音"), names(music))
        TestApp.screenshot(music.requireActivity(), "job11-music")
        tab(music, 1)
        assertEquals(listOf("钢琴纯音"), names(music))
        tab(music, 2)
        // The recent tab fills asynchronously and shows its empty view when nothing has been used,
        // so the test waits for that view before reading the empty list.
        waitFor { music.binding.tvEmpty.visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), names(music))
        tab(music, 0)
        assertEquals(View.GONE, music.binding.tvEmpty.visibility)
        // Row 1 of the first tab is the second track; its button closes the picker and hands the
        // choice back to the creation screen.
        music.binding.mRecyclerView.row(1).findViewById<View>(R.id.nextBtn).performClick()
        idle()
        assertTrue(music.requireActivity().isFinishing)
        assertEquals(listOf("活力电音"), (create.binding.musicListView.adapter as MusicAdapter).data.filter { it.check }.map { it.name })

        create.binding.startCreateBtn.performClick()
        waitFor { next() != null }
        // The last task the backend got carries that second track's id, m2.
        assertEquals("m2", backend.tasks.last().bgmId)
        create.binding.tvMusicDetail.performClick()
        val again = next()!!.screen<SelectMusicFragment>()
        tab(again, 2)
        // After one creation, the recent tab lists exactly that one track.
        waitFor { names(again) == listOf("活力电音") }
    }
}
