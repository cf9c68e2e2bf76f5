/*
 * Loads rank pages from getRankList using pageNo, pageSize and rankType from the params map, and
 * exposes LiveData that the rank fragments observe.
 */
package com.galrovex.hwkj.ui.rank

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData

import com.example.base.viewmodel.ListViewModel
import com.galrovex.hwkj.entity.ProductEntity
import com.galrovex.hwkj.entity.VideoAndAudioEndity
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.net.model.toListResult

class RankViewModel :  ListViewModel<ProductEntity>(){


    override suspend fun requestApi(map: ArrayMap<String, Any?>) =
        ApiFactory.apiService.getRankList(map["pageNo"].toString(),map["pageSize"].toString(),map["rankType"].toString())
            .toListResult()



    val videoData = MutableLiveData<VideoAndAudioEndity?>()
    val detailEvent = MutableLiveData<Any?>()
    val purchaseEvent = MutableLiveData<Any?>()

}
