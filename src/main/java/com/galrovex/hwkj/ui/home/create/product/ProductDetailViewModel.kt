/*
 * Loads one product through ApiFactory.apiService.productInfo and publishes it in productLiveData
 * for the fragment to observe. A loading dialog is shown before the call and dismissed on success,
 * on a false status, and on a thrown error.
 */
package com.galrovex.hwkj.ui.home.create.product

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.ProductEntity
import com.galrovex.hwkj.net.ApiFactory

class ProductDetailViewModel : BaseViewModel() {

    val productLiveData = MutableLiveData<ProductEntity>()

    fun productInfo(productId: String) {
        showDialog()
        launchOnUiTryCatch({
            val res = ApiFactory.apiService.productInfo(productId)
            // Only a true status posts data. Otherwise the message is toasted and the LiveData
            // stays unchanged, so observers are not called.
            if (res.status) {
                productLiveData.postValue(res.data)
            } else {
                toast(res.message)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }
}
