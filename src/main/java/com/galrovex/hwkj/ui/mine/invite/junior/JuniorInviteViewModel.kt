/*
 * Loads a paged list of fan entries and a separate fan count. The list base class calls requestApi
 * with its parameter map, and getFansCount publishes the count through countLiveData.
 */
package com.galrovex.hwkj.ui.mine.invite.junior

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData

import com.example.base.utils.L
import com.example.base.viewmodel.ListViewModel
import com.galrovex.hwkj.entity.FansCountEntity
import com.galrovex.hwkj.entity.FansEntity
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.net.model.toListResult

class JuniorInviteViewModel : ListViewModel<FansEntity>() {
    val countLiveData = MutableLiveData<FansCountEntity>()

    /**
     * Each map value is cast to String: only days may be absent or null, so the other seven keys
     * must hold strings.
     */
    override suspend fun requestApi(params: ArrayMap<String, Any?>) =
        ApiFactory.apiService.fansList(params["days"] as String?, params["pageNo"] as String, params["pageSize"] as String, params["startTime"] as String, params["endTime"] as String, params["memberType"] as String, params["isBuy"] as String, params["pid"] as String).toListResult()

    fun getFansCount(days: String, id: String, startTime: String, endTime: String) {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getFansCount(days, id, startTime, endTime)
            // When status is false, nothing is posted and observers keep the previous count;
            // exceptions are only logged.
            if (result.status){
                countLiveData.postValue(result.data)
            }
        }, {
            L.d(it)
        })
    }

}
