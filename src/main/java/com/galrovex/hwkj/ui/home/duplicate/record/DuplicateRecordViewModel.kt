package com.galrovex.hwkj.ui.home.duplicate.record

import androidx.collection.ArrayMap

import com.example.base.viewmodel.ListViewModel
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.net.model.toListResult

class DuplicateRecordViewModel : ListViewModel() {

    override suspend fun requestApi(params: ArrayMap<String, String>): Result<List<Any>> {
        // Paging values are read by key, so a missing key passes null through to the request.
        val flowList = ApiFactory.apiService.getVideoFlowList(params["pageNo"], params["pageSize"])
        return flowList.toListResult()
    }

}
