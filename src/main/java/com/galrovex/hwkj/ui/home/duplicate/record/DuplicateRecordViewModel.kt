/*
 * Loads the user's de-duplication records page by page for the shared list view model.
 */
package com.galrovex.hwkj.ui.home.duplicate.record

import androidx.collection.ArrayMap

import com.example.base.viewmodel.ListViewModel
import com.galrovex.hwkj.entity.VideoFlowEntity
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.net.model.toListResult

class DuplicateRecordViewModel : ListViewModel<VideoFlowEntity>() {

    override suspend fun requestApi(params: ArrayMap<String, Any?>): Result<List<VideoFlowEntity>> {
        // Paging values arrive as Any? and are passed on as strings; a missing key sends null.
        return ApiFactory.apiService.getVideoFlowList(params["pageNo"]?.toString(), params["pageSize"]?.toString())
            .toListResult()
    }

}
