/*
 * Fetches one page of creation records from createVideoRecord, using the page number and size
 * taken from the request map, and converts the reply with toListResult.
 */
package com.galrovex.hwkj.ui.home.create.record

import androidx.collection.ArrayMap
import com.example.base.viewmodel.ListViewModel
import com.galrovex.hwkj.entity.CreateVideoRecordEntity
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.net.model.toListResult

class CreateRecordViewModel :ListViewModel<CreateVideoRecordEntity>() {
    override suspend fun requestApi(params: ArrayMap<String, Any?>) =
        ApiFactory.apiService.createVideoRecord(params["pageNo"].toString(),params["pageSize"].toString())
            .toListResult()
}
