/*
 * Loads product pages for HomeItemFragment and fetches one-key video and audio for a product. Each
 * result is routed to one of two LiveData fields, which the fragment observes to close its loading
 * dialog and pick a dialog.
 */
package com.galrovex.hwkj.ui.home.item

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.ListViewModel
import com.galrovex.hwkj.entity.ProductEntity
import com.galrovex.hwkj.entity.VideoAndAudioEndity
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.net.model.toListResult

class HomeItemViewModel : ListViewModel<ProductEntity>() {

    /**
     * Each paging and filter value is sent through toString, e.g. pageNo 1 becomes "1". The first
     * argument is always an empty string.
     */
    override suspend fun requestApi(params: ArrayMap<String, Any?>) =
        (
            ApiFactory.apiService.productList(
                "",
                params["pageNo"].toString(),
                params["pageSize"].toString(),
                params["productTypeId"].toString(),
                params["queryType"].toString()
            )
        ).toListResult()

    /**
     * Carries the response data on success and null on every other failure or exception.
     */
    val onekeyLiveData = MutableLiveData<VideoAndAudioEndity?>()
    /**
     * Only the emission matters; the posted value is a bare Any.
     */
    val createVideoFieldLiveData = MutableLiveData<Any?>()

    // 获取一键生成
    fun getVideoAndAudio(productId: String) {
        // The second block runs when the request throws.
        launchOnUiTryCatch({
            // 调用API 获取一键生成
            val response = ApiFactory.apiService.getVideoAndAudio(productId)
            if(response.status) {
                // postValue delivers to observers on the main thread whatever thread this runs on.
                onekeyLiveData.postValue(response.data)
            }else{
                // Code 7 triggers the VIP dialog, any other failure posts null, and every failure
                // shows the server message.
                if(response.code == 7){
                    createVideoFieldLiveData.postValue(Any())
                }else{
                    onekeyLiveData.postValue(null)
                }
                toast(response.message)
            }
        }, {
            // Exceptions are logged and post null, so the loading dialog still closes.
            L.d(it)
            onekeyLiveData.postValue(null)
        })
    }
}
