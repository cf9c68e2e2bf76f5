/*
 * Drives product and material search under Robolectric on a 360x640dp screen. Each test opens the
 * search screen from Home or from the Material tab, types a keyword and presses the search button.
 * It then checks three things: the result rows, the greenDAO-backed history list and the page each
 * step opens. The helpers chain: searchFromHome gives the controller, search acts on its activity,
 * open reaches the result screen and results waits for rows. history() pauses and resumes the
 * search activity before reading its adapter.
 */
package com.galrovex.hwkj.ui.search

import android.app.Activity
import android.view.inputmethod.EditorInfo
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.screen
import com.galrovex.hwkj.ui.home.HomeSteps
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.home.HomeFragment
import com.galrovex.hwkj.ui.home.create.CreateFragment
import com.galrovex.hwkj.ui.home.item.ProductAdapter
import com.galrovex.hwkj.ui.home.material.MaterialFragment
import com.galrovex.hwkj.ui.home.material.item.MaterialAdapter
import com.galrovex.hwkj.ui.search.result.SearchResultFragment
import com.galrovex.hwkj.utils.db.SearchHistoryDaoUtilsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 6: product search from Home (and material search from the Material tab) with its greenDAO history. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchTest : HomeSteps() {
    /**
     * Runs before every test, so each history assertion starts from an empty table rather than
     * from keywords left by earlier tests.
     */
    @Before
    fun noHistory() = SearchHistoryDaoUtilsStore.getInstance().daoUtils.deleteAll()

    /**
     * Returns the controller, not the activity, because history() needs it to pause and resume the
     * screen.
     */
    private fun searchFromHome(): ActivityController<Activity> {
        val main = startMain()
        find<HomeFragment>(main).binding.searchBtn.performClick()
        return open(main, SearchFragment::class.java)
    }

    private fun search(screen: Activity, keyword: String) {
        // Fills the field first and then clicks, so the click searches the new text; an empty
        // string goes through the same path.
        screen.screen<SearchFragment>().binding.apply { editSearch.setText(keyword); serachBtn.performClick() }
    }

    private fun history(c: ActivityController<Activity>): List<String> {
        // Cycles the search activity through pause and resume before the history adapter is read
        // below.
        c.pause().resume()
        // The !! fails the test if any history entry has a null keyword.
        return (c.get().screen<SearchFragment>().binding.mHistoryRecyclerView.adapter as HistorySearchAdapter).data.map { it.keyword!! }
    }

    private fun results(screen: Activity): SearchResultFragment {
        val f = screen.screen<SearchResultFragment>()
        // Results load asynchronously, so this waits for the first rows before the layout is
        // settled and the fragment returned.
        TestApp.waitUntil { f.mAdapter.data.isNotEmpty() }
        settle()
        return f
    }

    @Test
    fun keywordSearchShowsMatchingProductsKeepsHistoryAndOpensCreation() {
        val searchScreen = searchFromHome()
        search(searchScreen.get(), "咖啡")
        val resultScreen = open(searchScreen.get(), SearchResultFragment::class.java).get()
        val result = results(resultScreen)
        TestApp.screenshot(resultScreen, "search-result")
        assertTrue(result.mAdapter is ProductAdapter)
        assertEquals(listOf("速溶冻干咖啡 24颗"), result.mAdapter.data.map { it.title })
        assertEquals(listOf("咖啡"), history(searchScreen))
        settle()
        // A count of two means the keyword appears once as a history chip, not once per search.
        assertEquals(2, TestApp.screenshot(searchScreen.get(), "search-history").count { it == "咖啡" }) // field and chip

        result.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the only match opens creation, carrying that product's id "3".
        assertEquals("3", args(resultScreen, CreateFragment::class.java).getString("productId"))
    }

    @Test
    fun emptyKeywordIsRefusedAndAKeywordIsKeptOnce() {
        val searchScreen = searchFromHome()
        search(searchScreen.get(), "")
        assertTrue(toast("请输入商品名称"))
        // A refused empty keyword must start no result page.
        assertNull(pageIntent(started(searchScreen.get()), SearchResultFragment::class.java))

        search(searchScreen.get(), "精华")
        // Searching "精华" a second time, now through the keyboard's search action, starts a second
        // page but must not add a second history entry.
        searchScreen.get().screen<SearchFragment>().binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val intents = started(searchScreen.get())
        assertEquals(2, intents.size)
        assertEquals(listOf("精华"), history(searchScreen))

        // a new keyword on the result screen reloads the results and joins the history
        val resultScreen = open(searchScreen.get(), SearchResultFragment::class.java, intents).get()
        val result = results(resultScreen)
        assertEquals(listOf("1"), result.mAdapter.data.map { it.id })
        result.binding.editSearch.setText("收纳")
        result.binding.serachBtn.performClick()
        // waitUntil's result is asserted, so the test fails if the reload never produces the new
        // row.
        assertTrue(TestApp.waitUntil { result.mAdapter.data.map { it.id } == listOf("2") })
        // The result screen's search writes to the same history that the search screen lists,
        // oldest keyword first.
        assertEquals(listOf("精华", "收纳"), history(searchScreen))
    }

    @Test
    fun deleteAllAsksFirstAndEmptiesTheHistory() {
        val searchScreen = searchFromHome()
        val f = searchScreen.get().screen<SearchFragment>()
        f.binding.ivDelete.performClick()
        // With nothing stored, delete answers with a toast instead of asking.
        assertTrue(toast("历史搜索为空"))

        search(searchScreen.get(), "咖啡")
        search(searchScreen.get(), "收纳")
        assertEquals(listOf("咖啡", "收纳"), history(searchScreen))
        f.binding.ivDelete.performClick()
        // With entries present, delete asks through a TipDialog first; the !! fails the test if no
        // dialog opened.
        val tip = dialog<TipDialog>(searchScreen.get())!!
        tapIn(tip, "删除")
        assertEquals(emptyList<String>(), history(searchScreen))
        // Checks the greenDAO table as well as the list, so the deletion must reach storage.
        assertTrue(SearchHistoryDaoUtilsStore.getInstance().daoUtils.queryAll().isEmpty())
    }

    @Test
    fun searchFromTheMaterialTabListsMaterialRows() {
        val main = startMain()
        // The 素材 tab must be shown before its search icon is clicked.
        tab(main, "素材")
        find<MaterialFragment>(main).binding.ivSearch.performClick()
        val searchScreen = open(main, SearchFragment::class.java)
        search(searchScreen.get(), "防晒")
        val result = results(open(searchScreen.get(), SearchResultFragment::class.java).get())
        // Searching from the Material tab yields material rows, while a search from Home yields
        // product rows.
        assertTrue(result.mAdapter is MaterialAdapter)
        assertEquals(listOf("4"), result.mAdapter.data.map { it.id })
    }
}
