/*
 * Checks the material tab and the product detail its rows open. It covers the row figures, the
 * detail fields and the banner page counter moving on a swipe. It also covers the download button
 * sending a guest to login and a member to the download page, sort buttons reordering a page, and
 * member type 4 seeing no figures. materialTab starts the main screen through HomeSteps, switches
 * to the tab and picks the page by its productTypeId argument. The later checks read that page's
 * first row.
 */
package com.galrovex.hwkj.ui.home.material

import android.app.Activity
import android.os.Looper
import android.view.View
import com.galrovex.hwkj.R
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.screen
import com.galrovex.hwkj.ui.home.HomeSteps
import com.galrovex.hwkj.ui.home.create.product.ProductDetailFragment
import com.galrovex.hwkj.ui.home.material.download.DownLoadMaterialFragment
import com.galrovex.hwkj.ui.home.material.item.MaterialItemFragment
import com.galrovex.hwkj.ui.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Job 17, the material tab, and job 7, the product detail it opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MaterialTest : HomeSteps() {
    /** The material tab and its page of type [type] (4: 每日上新), once its rows are in. */
    private fun materialTab(phone: String? = null, type: Int = 4): Pair<Activity, MaterialItemFragment> {
        val main = startMain(phone)
        tab(main, "素材")
        // Each material page is a fragment keyed by its productTypeId argument; first throws when
        // no page has the requested type.
        val page = fragments(main).filterIsInstance<MaterialItemFragment>().first { it.arguments?.getInt("productTypeId") == type }
        // Rows load asynchronously, so the page is returned only once its adapter holds data.
        assertTrue(TestApp.waitUntil { page.mAdapter.data.isNotEmpty() })
        settle()
        return main to page
    }

    /**
     * The first row's view, which the tests read; it throws when that row is not laid out.
     */
    private fun row(f: MaterialItemFragment) = f.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView

    @Test
    fun materialRowsOpenTheProductDetail() {
        val (main, newest) = materialTab()
        val shown = TestApp.screenshot(main, "material-tab")
        // The screenshot's texts include the first row's product, shop, price, commission, sales,
        // rating, estimated earning and download button.
        assertTrue(shown.containsAll(listOf("每日上新", "速溶冻干咖啡 24颗", "醒醒咖啡", "59.00", "30%", "5100", "96.7%", "预估赚17.70元", "下载素材")))

        row(newest).performClick()
        // The row's click started the detail screen from main; open brings that screen up.
        val detailScreen = open(main, ProductDetailFragment::class.java).get()
        val detail = detailScreen.screen<ProductDetailFragment>()
        // The banner counter reads 1/3 once the detail is bound.
        assertTrue(TestApp.waitUntil { detail.binding.tvNum.text == "1/3" })
        settle()
        TestApp.screenshot(detailScreen, "product-detail")
        with(detail.binding) {
            assertEquals(listOf("59.00", "17.70", "30%", "5100", "醒醒咖啡", "96.7%", "速溶冻干咖啡 24颗"),
                listOf(tvPrice, tvMake, tvCommission, tvScale, tvStoreName, tvEvaluate, tvProduct).map { it.text.toString() })
            assertEquals(listOf("98", "98", "96", "96"),
                listOf(tvDivide, tvProductDivision, tvMerchantDivision, tvLogisticsDivision).map { it.text.toString() })
            assertEquals(2, mRecyclerView.adapter!!.itemCount)
            // the next banner page (a swipe scrolls as setCurrentItem does); its autoplay stopped, so only the swipe moves it
            banner.stop()
            // Moves one page as a swipe would. The looper then runs 20 times for 50 ms each, one
            // second in all, so the scroll and the counter can settle.
            banner.setCurrentItem(banner.currentItem + 1)
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            assertEquals("2/3", tvNum.text.toString())
        }
    }

    @Test
    fun downloadMaterialNeedsLoginThenOpensTheDownloadPage() {
        val (main, newest) = materialTab()
        row(newest).findViewById<View>(R.id.tv_scissors).performClick()
        // A guest's download tap goes to login and carries the first row's product id, 3.
        assertEquals("3", args(main, LoginFragment::class.java).getString("productId"))

        val (main2, newest2) = materialTab("13900000171")
        row(newest2).findViewById<View>(R.id.tv_scissors).performClick()
        val args = args(main2, DownLoadMaterialFragment::class.java)
        assertEquals("3", args.getString("productId"))
        // A logged-in user reaches the download page with the product id and the backend's product
        // url.
        assertEquals(backend.url + "product/3", args.getString("productUrl"))
    }

    @Test
    fun sortButtonsReorderTheProducts() {
        val (_, hot) = materialTab(type = 5)
        fun ids() = hot.mAdapter.data.map { it.id }
        // The default order of the type 5 page.
        assertEquals(listOf("2", "3", "1", "4"), ids())
        hot.binding.rlCommission.performClick()
        // The first commission tap sorts one way, and the second gives the exact reverse: 2, 4, 1,
        // 3 against 3, 1, 4, 2.
        assertTrue(TestApp.waitUntil { ids() == listOf("3", "1", "4", "2") })
        hot.binding.rlCommission.performClick()
        assertTrue(TestApp.waitUntil { ids() == listOf("2", "4", "1", "3") })
        hot.binding.rlTime.performClick()
        // The time sort gives an order of its own.
        assertTrue(TestApp.waitUntil { ids() == listOf("3", "1", "2", "4") })
    }

    @Test
    fun memberType4SeesNoFiguresAndRowsOpenNoDetail() {
        // The token call comes first so that the account exists for user() before its member type
        // is set.
        backend.loginToken("13900000174")
        backend.user("13900000174")!!.memberType = 4
        val (main, newest) = materialTab("13900000174")
        val row = row(newest)
        for (id in listOf(R.id.price_layout, R.id.commission_layout, R.id.scale_layout, R.id.evaluate_layout)) {
            // Each of the four figure blocks is invisible rather than gone.
            assertEquals(View.INVISIBLE, row.findViewById<View>(id).visibility)
        }
        row.performClick()
        // A row click starts nothing for this member type.
        assertEquals(emptyList<Any>(), started(main))
        // the download gate reads the VIP level, not the member type
        row.findViewById<View>(R.id.tv_scissors).performClick()
        // The download page still opens with product 3.
        assertEquals("3", args(main, DownLoadMaterialFragment::class.java).getString("productId"))
    }
}
