/*
 * Wraps server calls for a preview screen as LiveData. Each method runs a request through
 * launchOnUiTryCatch on ApiFactory.apiService and, when the result status is true, posts the
 * payload to its own LiveData. checkVip, checkPermission and getVodPlayInfo show a loading dialog
 * and dismiss it on both the success and the error path. Exceptions are only logged through L.d.
 */
package com.galrovex.hwkj.ui.home.preview

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.CheckMemberEntity
import com.galrovex.hwkj.entity.SysConfigEntity
import com.galrovex.hwkj.net.ApiFactory

class PreviewViewModel : BaseViewModel() {
    val checkVipLiveData = MutableLiveData<Boolean>()
    val vidUrlLiveData = MutableLiveData<String>()
    val sysConfigLiveData = MutableLiveData<SysConfigEntity>()
    val checkLiveData = MutableLiveData<CheckMemberEntity>()
    /**
     * Carries no data: a posted value only signals that checkPermission got failure code 7.
     */
    val createVideoFieldLiveData = MutableLiveData<Any>()
    val dyPushLiveData = MutableLiveData<SysConfigEntity>()

    fun checkVip(){
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.checkVip()
            // A false status posts nothing and shows no message, so observers never hear of it.
            if (result.status){
                checkVipLiveData.postValue(result.data)
            }
            dismissDialog()
        },{
            L.d(it)
            dismissDialog()
        })
    }

    fun checkPermission() {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.checkPermission("start_make")
            if (result.status) {
                checkLiveData.postValue(result.data)
            } else {
                // Code 7 also fires createVideoFieldLiveData before the toast. Any other failure
                // code only shows the server message.
                if (result.code == 7) {
                    createVideoFieldLiveData.postValue(Any())
                }
                toast(result.message)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }
    fun getVodPlayInfo(vid: String) {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getVodPlayInfo(vid)
            if (result.status) {
                vidUrlLiveData.postValue(result.data)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }
    /**
     * Reads the "huawei_review" config entry without a dialog. On failure it toasts the server
     * message, as dyPush does for "dyPush".
     */
    fun huaweiReview() {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.sysConfig(key = "huawei_review")
            if (result.status) {
                sysConfigLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
        }, {
            L.d(it)
        })
    }
    fun dyPush() {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.sysConfig(key = "dyPush")
            if (result.status) {
                dyPushLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
        }, {
            L.d(it)
        })
    }
}
