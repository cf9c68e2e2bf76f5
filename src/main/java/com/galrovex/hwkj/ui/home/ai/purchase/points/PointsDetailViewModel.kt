/*
 * Supplies the page fetch for ListViewModel. Paging and filter values in params are turned into
 * strings with templates and passed to getPoints, and the response is converted with toListResult.
 * An absent key becomes the text "null".
 */
package com.galrovex.hwkj.ui.home.ai.purchase.points

import androidx.collection.ArrayMap
import api.ApiClient
import com.example.base.viewmodel.ListViewModel
import com.galrovex.hwkj.net.model.toListResult

class PointsDetailViewModel : ListViewModel() {
    override suspend fun fetchPoints(params: ArrayMap<String, Any>) =
        ApiClient.get().getPoints(
            "${params["pageNo"]}",
            "${params["pageSize"]}",
            "${params["startTime"]}",
            "${params["endTime"]}",
            "${params["type"]}"
        ).toListResult()
}
