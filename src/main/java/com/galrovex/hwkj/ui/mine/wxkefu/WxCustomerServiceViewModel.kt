/*
 * Loads the contact image URL for the fragment and shows a loading dialog while the call runs. A
 * true status posts the data to wxCustomerServiceliveData; otherwise the server's message is
 * toasted.
 */
package com.galrovex.hwkj.ui.mine.wxkefu

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.net.ApiFactory

class WxCustomerServiceViewModel :BaseViewModel(){

    val wxCustomerServiceliveData = MutableLiveData<String>()

    fun wxCustomerService() {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.getApiService().getContactUrl()
            if (result.status) {
                wxCustomerServiceliveData.postValue( result.data)

            } else {
                toast(result.message)
            }
            // The dialog is also dismissed in the catch block, so a request that throws still
            // closes it.
            dismissDialog()
        }) {
            L.d(it)
            dismissDialog()
        }

    }
}
