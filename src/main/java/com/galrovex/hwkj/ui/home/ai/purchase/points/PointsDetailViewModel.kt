/*
 * Supplies the page fetch for ListViewModel. Paging and filter values in params are turned into
 * strings with templates and passed to getPoints, and the response is converted with toListResult.
 * An absent key becomes the text "null".
 */
package com.galrovex.hwkj.ui.home.ai.purchase.points

import androidx.collection.ArrayMap
import com.example.base.viewmodel.ListViewModel
import com.galrovex.hwkj.entity.PointsEntity
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.net.model.toListResult

class PointsDetailViewModel : ListViewModel<PointsEntity>() {
    override suspend fun requestApi(params: ArrayMap<String, Any?>) =
        ApiFactory.apiService.getPoints(
            "${params["pageNo"]}",
            "${params["pageSize"]}",
            "${params["startTime"]}",
            "${params["endTime"]}",
            "${params["type"]}"
        ).toListResult()
}
