/*
 * Drives the home feed. The tab strip combines fixed tabs with the backend's categories, and each
 * tab's HomeItemFragment grid fills from the backend's products. The tests cover load-more paging,
 * pull-to-refresh, the back-to-top event, and hidden prices for member type 4. items() finds a
 * tab's fragment by its productTypeId argument and waits, because the server's tabs are added
 * after the fixed ones. One test appends ten products to the backend's shared list and removes
 * them in finally, so other tests see the original data.
 */
package com.galrovex.hwkj.ui.home

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.base.common.RxBus
import com.galrovex.hwkj.R
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.entity.event.BackTopEvent
import com.galrovex.hwkj.ui.home.create.CreateFragment
import com.galrovex.hwkj.ui.home.item.HomeItemFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 4: the home feed (category tabs, product grid pages, member-type 4 hiding). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeFeedTest : HomeSteps() {
    private fun items(main: Activity, typeId: Int): HomeItemFragment {
        // A lambda rather than a value, so each call searches the fragment list again as new tabs
        // are added.
        val tab = { fragments(main).filterIsInstance<HomeItemFragment>().firstOrNull { it.arguments?.getInt("productTypeId") == typeId } }
        TestApp.waitUntil { tab() != null } // the server's categories come after the fixed tabs
        return tab()!!
    }

    @Test
    fun homeShowsTabsAndAProductGridThatOpensCreation() {
        val main = startMain()
        val newest = items(main, 4)
        assertTrue(TestApp.waitUntil { newest.mAdapter.data.isNotEmpty() })
        settle()
        val shown = TestApp.screenshot(main, "home-feed")
        val tabs = find<HomeFragment>(main).binding.tablayout
        // Tab titles are read from each tab's custom view (tv_tab), because the tabs use a custom
        // layout.
        assertEquals(listOf("每日上新", "好物爆品", "美妆个护", "家居日用", "食品饮料"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text.toString() })
        // The expected figures agree with each other: 59.00 at a 30% commission gives the 17.70
        // estimate.
        assertTrue(shown.containsAll(listOf("速溶冻干咖啡 24颗", "¥59.00", "销量5100", "佣金30%", "预估赚17.70元", "一键成片")))
        // "每日上新" lists only the new products, latest first; each category lists its own
        assertEquals(listOf("3", "1"), newest.mAdapter.data.map { it.id })
        // Product 1 is listed both in the first tab and in category 11, so a product can appear in
        // several tabs.
        assertEquals(listOf("1", "4"), items(main, 11).mAdapter.data.map { it.id })

        newest.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping a grid item starts a page for CreateFragment, and its args carry the tapped
        // product's id.
        assertEquals("3", args(main, CreateFragment::class.java).getString("productId"))
    }

    @Test
    fun gridLoadsMorePagesToTheEndRefreshesAndGoesBackToTop() {
        val products = backend.data["products"].asJsonArray
        val coffee = products.first { it.asJsonObject["id"].asString == "3" }
        // Ten copies of product 3 get ids 301 to 3010. Category 13 then holds 11 products: the
        // first load shows 10 with status Complete, and the next load adds 1 and reaches End.
        val added = (1..10).map { i -> coffee.deepCopy().asJsonObject.apply { addProperty("id", "30$i") } }
        added.forEach { products.add(it) }
        try {
            val main = startMain()
            val food = items(main, 13)
            assertTrue(TestApp.waitUntil { food.mAdapter.data.size == 10 })
            assertEquals(LoadMoreStatus.Complete, food.mAdapter.loadMoreModule.loadMoreStatus)

            // Scrolling to the last item triggers the load-more module for the next page.
            food.mRecyclerView.scrollToPosition(food.mAdapter.itemCount - 1)
            assertTrue(TestApp.waitUntil { food.mAdapter.data.size == 11 })
            assertEquals(LoadMoreStatus.End, food.mAdapter.loadMoreModule.loadMoreStatus)

            var backTop = 0
            // BackTopEvent is counted through RxBus; exactly one event per tap is expected.
            val d = RxBus.getDefaultInstance().toObservable(BackTopEvent::class.java).subscribe { backTop++ }
            food.binding.ivBackTop.performClick()
            d.dispose()
            assertEquals(1, backTop)
            settle()

            // pull down on the list: page one again
            val refresh = food.mRefreshLayout
            // A drag built by hand, all at one timestamp: down at y 50, moves to 150 and 450, and
            // up at 450. This 400-pixel pull starts a refresh.
            val t = SystemClock.uptimeMillis()
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 50f, MotionEvent.ACTION_MOVE to 150f,
                MotionEvent.ACTION_MOVE to 450f, MotionEvent.ACTION_UP to 450f)) {
                refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
            }
            // The call count is taken after the gesture; the wait needs a new request and the list
            // back at 10 items, that is, page one replacing all 11.
            val before = backend.calls.size
            assertTrue(TestApp.waitUntil { backend.calls.size > before && food.mAdapter.data.size == 10 })
        } finally {
            // Runs even if an assertion fails, so the added products never stay in the shared
            // data.
            added.forEach { products.remove(it) }
        }
    }

    @Test
    fun categoriesLoadedAgainKeepOnePagePerTab() {
        val main = startMain()
        items(main, 4)
        val home = find<HomeFragment>(main)
        // Fetching the categories again must not add tabs: the pager keeps 5 pages, one for each
        // of the 5 titles checked above.
        home.mViewModel.productType()
        settle()
        assertEquals(5, home.binding.viewPager.adapter!!.count)
    }

    @Test
    fun memberType4SeesNoPriceSalesOrCommission() {
        backend.loginToken("13900000044")
        // The backend's user is edited before startMain, so the first user fetch already carries
        // memberType 4.
        backend.user("13900000044")!!.memberType = 4
        val main = startMain("13900000044")
        val newest = items(main, 4)
        assertTrue(TestApp.waitUntil { newest.mAdapter.data.isNotEmpty() })
        settle()
        val row = newest.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // Price, sales and commission views are all GONE, while the title stays visible.
        for (id in listOf(R.id.tv_price, R.id.tv_dsj, R.id.tv_scale, R.id.commission_layout)) {
            assertEquals(View.GONE, row.findViewById<View>(id).visibility)
        }
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tv_title).visibility)
    }
}
