/*
 * Covers choosing lenses for a creation and downloading lenses to the gallery. The select grid has
 * one row per lens type, and each row is an inner RecyclerView of lens tiles beside a strip of
 * chosen lenses. tiles() maps lens ids to tile views, and strip() reads the chosen ids in order.
 * Confirming a selection sends the strip back to CreateFragment's material list. A download passes
 * through a TipDialog and a DownloadDialog, saves lens-<id>.mp4 files, and logs the lens ids to
 * the backend.
 */
package com.galrovex.hwkj.ui.home.create

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.entity.ProductLensEntity.ProductLensItemEntity
import com.galrovex.hwkj.screen
import com.galrovex.hwkj.ui.dialog.*
import com.galrovex.hwkj.ui.home.create.adapter.MaterialAdapter
import com.galrovex.hwkj.ui.home.create.select.SelectMaterialFragment
import com.galrovex.hwkj.ui.home.material.download.DownLoadMaterialFragment
import com.galrovex.hwkj.ui.home.material.download.SelectAdapter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Jobs 9 and 10: choose the materials of a creation; download materials to the gallery. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MaterialSelectTest {

    /** The lens tiles of the grid (one row per lens type), by lens id. */
    private fun tiles(grid: RecyclerView): Map<String, View> = (0 until grid.adapter!!.itemCount).flatMap { r ->
        val inner = grid.row(r).findViewById<RecyclerView>(R.id.mRecyclerView)
        // Only the item type of the inner adapter is known, so the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        val lenses = (inner.adapter as BaseQuickAdapter<ProductLensItemEntity, *>).data
        // Each lens id is paired with the tile at the same position; toMap lets a later duplicate
        // id replace an earlier one.
        lenses.indices.map { lenses[it].id to inner.row(it) }
    }.toMap()

    /**
     * Ids come from SelectAdapter's data, in strip order, not from the views.
     */
    private fun strip(list: RecyclerView) = (list.adapter as SelectAdapter).data.map { it.id }

    private fun selectScreen(): Pair<CreateFragment, SelectMaterialFragment> {
        val create = createScreen()
        create.binding.tvMaterialDetail.performClick()
        val select = next()!!.screen<SelectMaterialFragment>()
        // The grid is ready once its three lens-type rows exist.
        waitFor { select.binding.mRecyclerView.adapter!!.itemCount == 3 }
        return create to select
    }

    @Test
    fun chosenMaterialsReplaceThoseOfTheCreation() {
        logIn("13900000901")
        val (create, select) = selectScreen()
        val b = select.binding
        assertEquals("已选择(3)", b.tvSelectNum.text)
        TestApp.screenshot(select.requireActivity(), "job09-select")
        // Any tile whose lens is not yet chosen; tapping it raises the count from 3 to 4 and
        // appends its id to the end of the strip.
        val extra = tiles(b.mRecyclerView).entries.first { it.key !in strip(b.selectListView) }
        extra.value.performClick()
        idle()
        assertEquals(listOf("已选择(4)", extra.key), listOf(b.tvSelectNum.text, strip(b.selectListView).last()))
        // Deleting the first strip item brings the count back to 3.
        b.selectListView.row(0).findViewById<View>(R.id.iv_delete_img).performClick()
        idle()
        assertEquals("已选择(3)", b.tvSelectNum.text)
        val chosen = strip(b.selectListView)
        b.nextBtn.performClick()
        idle()
        assertTrue(select.requireActivity().isFinishing)
        // After confirming, the select screen finishes and the creation's list equals the strip
        // exactly, in the same order.
        assertEquals(chosen, (create.binding.materialListView.adapter as MaterialAdapter).data.map { it.id })
    }

    @Test
    fun vipDownloadsTheChosenMaterialsIntoTheGalleryAndTheUseIsLogged() {
        device()
        logIn("13900001001", vip = true)
        val (_, select) = selectScreen()
        val chosen = strip(select.binding.selectListView)
        select.binding.tvDownload.performClick()
        // The download first asks for confirmation in a TipDialog.
        select.answer<TipDialog>()
        // tvOk appears only when the download dialog has finished.
        waitFor { select.dialog<DownloadDialog>()?.binding?.tvOk?.visibility == View.VISIBLE }
        val download = select.dialog<DownloadDialog>()!!
        // Index 1 is the second text shown in the dialog: the saved-count line for 3 lenses.
        assertEquals("3个素材已保存到相册", TestApp.screenshot(select.requireActivity(), download.dialog, "job10-download")[1])
        assertEquals(3, download.binding.progressBar.progress) // full
        waitFor { gallery.containsAll(chosen.map { "lens-$it.mp4" }) }
        download.binding.tvOk.performClick()
        waitFor { select.requireActivity().isFinishing }
        // One download leaves 19 uses, and the log's lens ids keep the strip's order.
        assertEquals(19, backend.usesLeft("13900001001", "dowload_material"))
        assertEquals(chosen, backend.operateLogs.last()["lensIds"].asJsonArray.map { it.asString })
    }

    @Test
    fun materialTabDownloadStartsWithNothingChosen() {
        device()
        logIn("13900001003", vip = true)
        // The material tab is opened directly with product 2's id and URL as args.
        val f = open(DownLoadMaterialFragment::class.java, "productId" to "2", "productUrl" to "${backend.url}product/2")
            .screen<DownLoadMaterialFragment>()
        waitFor { f.binding.mRecyclerView.adapter!!.itemCount == 2 }
        f.binding.downloadBtn.performClick()
        // With nothing chosen, the download is refused by toast.
        waitFor { toast() == "请选择素材" }
        // Each tap is idled before the next, so the strip fills in tile order: 201 then 202.
        tiles(f.binding.mRecyclerView).values.forEach { it.performClick(); idle() }
        assertEquals(listOf("201", "202"), strip(f.binding.selectListView))
        TestApp.screenshot(f.requireActivity(), "job10-material-tab")
        f.binding.downloadBtn.performClick()
        f.answer<TipDialog>()
        waitFor { f.dialog<DownloadDialog>()?.binding?.tvOk?.visibility == View.VISIBLE }
        f.dialog<DownloadDialog>()!!.binding.tvOk.performClick()
        waitFor { f.requireActivity().isFinishing }
        // The logged lens ids are the two chosen here.
        assertEquals(listOf("201", "202"), backend.operateLogs.last()["lensIds"].asJsonArray.map { it.asString })
    }
}
