/*
 * Fetches one page of work entries from the API service, reading the page number, page size and
 * type from the params map, and converts the response into a list result.
 */
package com.galrovex.hwkj.ui.home.ai.work

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.example.base.viewmodel.ListViewModel
import com.galrovex.hwkj.entity.WorkEntity
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.net.model.toListResult

class WorkViewModel: ListViewModel<WorkEntity>() {

    val message = MutableLiveData<String>()

    override suspend fun requestApi(map: ArrayMap<String, Any?>): Result<List<WorkEntity>> {
        val pageNo = map["pageNo"].toString()
        val pageSize = map["pageSize"].toString()
        // A missing type falls back to "0".
        val type = map["type"] as String? ?: "0"
        return ApiFactory.apiService.getWorkList(pageNo, pageSize, type).toListResult()
    }
}
