/*
 * Pages the order list through requestApi and fetches matching totals in getCount. Both read the
 * same params map through p, so the list and its totals always use the same filters.
 */
package com.galrovex.hwkj.ui.mine.wallet.order

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.example.base.utils.L
import com.example.base.viewmodel.ListViewModel
import com.galrovex.hwkj.entity.OrderCountEntity
import com.galrovex.hwkj.entity.OrderEntity
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.net.model.toListResult

/**
 * The downline's VIP orders and their totals, filtered by the FILTERS keys in params.
 */
class OrderViewModel : ListViewModel<OrderEntity>() {
    val countLiveData = MutableLiveData<OrderCountEntity>()

    /**
     * A missing or null key becomes "", and any other value becomes its toString(); e.g. an Int 2
     * becomes "2".
     */
    private fun p(key: String) = params[key]?.toString() ?: ""

    /**
     * pageNo and pageSize are read from params together with the six filters.
     */
    override suspend fun requestApi(params: ArrayMap<String, Any?>) = ApiFactory.apiService.getPresenterOrderInfoPageList(
        p("pageNo"), p("pageSize"), p("mobile"), p("parentMobile"), p("orderStatus"), p("startTime"), p("endTime"), p("vipMealId")
    ).toListResult()

    fun getCount() {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getPresenterOrderInfoPageCount(
                p("mobile"), p("parentMobile"), p("orderStatus"), p("startTime"), p("endTime"), p("vipMealId")
            )
            // A failed status keeps the previous totals on screen and shows no toast.
            if (result.status) countLiveData.value = result.data
        }, {
            L.d(it)
        })
    }

    companion object {
        /**
         * OrderFragment maps dialog values to these keys by index, so reordering this array would
         * change which filter each value lands in.
         */
        val FILTERS = arrayOf("startTime", "endTime", "mobile", "parentMobile", "orderStatus", "vipMealId")
    }
}
