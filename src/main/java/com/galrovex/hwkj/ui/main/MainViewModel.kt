/*
 * Runs the two network requests the main screen needs and publishes their results through LiveData
 * observed by MainFragment. getSysCustomerServiceConfig wraps its request in a loading dialog.
 */
package com.galrovex.hwkj.ui.main

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.ServiceEntity
import com.galrovex.hwkj.entity.SysConfigEntity
import com.galrovex.hwkj.net.ApiFactory

class MainViewModel : BaseViewModel() {

    val serviceLiveData = MutableLiveData<ServiceEntity>()

    val sysCustomerServiceLiveData = MutableLiveData<SysConfigEntity>()


    fun getContactDetail() {

        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getContactDetail()
            if (result.status) {
                // result.data may be null here, and MainFragment turns a null value into a toast.
                serviceLiveData.postValue(result.data)
            } else {
                // On a failed status nothing is posted, so the fragment gets no callback.
                toast(result.message)
            }
        }, {
            L.d(it)
        })
    }

    fun getSysCustomerServiceConfig() {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.sysConfig(key = "CustomerServiceSwitch")
            if (result.status) {
                sysCustomerServiceLiveData.postValue(result.data)
            }
            // Placed after the status check so that both outcomes close the dialog. The error
            // branch below closes it for thrown exceptions.
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }
}
