/*
 * Requests the server config entry keyed "dyPush" and publishes its data to observers through a
 * LiveData. A false status shows the server message as a toast, and thrown errors are only logged.
 */
package com.galrovex.hwkj.ui.home.material.paly

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.SysConfigEntity
import com.galrovex.hwkj.net.ApiFactory

class PlayVideoViewModel : BaseViewModel() {


    val dyPushLiveData = MutableLiveData<SysConfigEntity>()



    fun dyPush() {
        launchOnUiTryCatch({
            ApiFactory.apiService.sysConfig(key = "dyPush").apply {
                if (this.status) {
                    // postValue hands the data to the main thread asynchronously, so observers see
                    // only the latest posted value.
                    dyPushLiveData.postValue(this.data)
                }else{
                    this@launchOnUiTryCatch.toast(this.message)
                }
            }
        }, { e: Throwable ->
            L.d(e)
        })
    }
}
