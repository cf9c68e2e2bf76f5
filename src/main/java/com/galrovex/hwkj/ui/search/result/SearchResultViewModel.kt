/*
 * Loads one page of product search results for the fragment's list and fetches video and audio
 * data for a single product. requestApi reads the name and paging values from the shared parameter
 * map, and getVideoAndAudio publishes what it fetches through onekeyLiveData.
 */
package com.galrovex.hwkj.ui.search.result

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.ListViewModel
import com.galrovex.hwkj.entity.ProductEntity
import com.galrovex.hwkj.entity.VideoAndAudioEndity
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.net.model.toListResult

class SearchResultViewModel : ListViewModel<ProductEntity>() {
    val onekeyLiveData = MutableLiveData<VideoAndAudioEndity>()
    override suspend fun requestApi(params: ArrayMap<String, Any?>): Result<List<ProductEntity>> {
        // Each map value is converted with toString, and the last two arguments are always the
        // fixed values "0" and "".
        val bean = ApiFactory.apiService.productList(params["name"].toString(),
            params["pageNo"].toString(),
            params["pageSize"].toString(),
            "0","")
        return bean.toListResult()
    }

    fun getVideoAndAudio(productId: String) {
        // The loading dialog is dismissed on success, on a failed status and on an exception.
        showDialog()
        launchOnUiTryCatch(
            tryBlock = {
                val result = ApiFactory.apiService.getVideoAndAudio(productId)
                if (result.status) {
                    // postValue delivers the data on the main thread, where the fragment's
                    // observer opens ComposeFragment.
                    onekeyLiveData.postValue(result.data)
                } else {
                    // On a failed status, the server's message is shown and no value is posted.
                    toast(result.message)
                }
                dismissDialog()
            },
            catchBlock = {
                L.d(it)
                dismissDialog()
            }
        )
    }
}
