/*
 * Wraps four server requests for the "oneClickSlicing" feature and its config entries. Each method
 * launches one request through launchOnUiTryCatch and reads the response's status flag. On success
 * it posts either the response data or a bare Any() signal to a LiveData field; on failure, three
 * of the four methods toast the server message. saveMemberOperateLog and checkPermission also show
 * a progress dialog first and dismiss it on both the success and the error path.
 */
package com.galrovex.hwkj.ui.home.onekey_preview

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.galrovex.hwkj.entity.CheckMemberEntity
import com.galrovex.hwkj.entity.SysConfigEntity
import com.galrovex.hwkj.net.ApiFactory
import okhttp3.RequestBody.Companion.toRequestBody

class OnekeyPreviewViewModel : BaseViewModel() {

    val saveMemberLogLiveData = MutableLiveData<Any>()
    val createVideoFieldLiveData = MutableLiveData<Any>()
    val checkLiveData = MutableLiveData<CheckMemberEntity>()
    val sysConfigLiveData = MutableLiveData<SysConfigEntity>()
    val dyPushLiveData = MutableLiveData<SysConfigEntity>()

    /**
     * Sends a JSON body with productId, type "oneClickSlicing" and lensIds, and signals
     * saveMemberLogLiveData only when the server reports success. For example, lensIds [3, 5]
     * becomes "lensIds":[3,5].
     */
    fun saveMemberOperateLog(
        lensIds: ArrayList<Int>?, productId: String
    ) {
        showDialog()
        launchOnUiTryCatch({
            val jsonObject = JsonObject().apply {
                addProperty("productId", productId)
                addProperty("type", "oneClickSlicing")
                val jsonArray = JsonArray()
                // A null lensIds list still sends an empty "lensIds" array rather than leaving the
                // field out.
                lensIds?.forEach {
                    jsonArray.add(it)
                }
                add("lensIds", jsonArray)
            }

            L.d("TAG-->>" + jsonObject)

            ApiFactory.apiService.saveMemberOperateLog(
                jsonObject.toString().toRequestBody()
            ).apply {
                if (this.status) {
                    saveMemberLogLiveData.postValue(Any())
                }
                // The dialog is dismissed whatever the status, so a false status leaves no dialog
                // on screen and produces no toast or signal.
                dismissDialog()
            }
        }, { e: Throwable ->
            dismissDialog()
            L.d(e)
        })
    }


    /**
     * Asks the server whether "oneClickSlicing" may be used. Permission data goes to
     * checkLiveData, and any failure toasts the server message.
     */
    fun checkPermission() {
        showDialog()
        launchOnUiTryCatch({
            ApiFactory.apiService.checkPermission("oneClickSlicing").apply {
                if (this.status) {
                    checkLiveData.postValue(this.data)
                } else {
                    // Code 7 also signals createVideoFieldLiveData before the toast; any other
                    // failure code only toasts.
                    if (this.code == 7) {
                        createVideoFieldLiveData.postValue(Any())
                    }
                    this@launchOnUiTryCatch.toast(this.message)
                }
                dismissDialog()
            }

        }, { e: Throwable ->
            L.d(e)
            // The error path must also close the dialog opened at the start, or it would stay on
            // screen after a thrown request.
            dismissDialog()
        })
    }

    /**
     * Fetches the "huawei_review" config entry into sysConfigLiveData. Unlike the two methods
     * above, it shows no progress dialog.
     */
    fun huaweiReview() {
        launchOnUiTryCatch({
            ApiFactory.apiService.sysConfig(key = "huawei_review").apply {
                if (this.status) {
                    sysConfigLiveData.postValue(this.data)
                } else {
                    this@launchOnUiTryCatch.toast(this.message)
                }
            }
        }, { e: Throwable ->
            L.d(e)
        })
    }

    /**
     * Same request and handling as PlayVideoViewModel.dyPush, but it publishes into this class's
     * own dyPushLiveData.
     */
    fun dyPush() {
        launchOnUiTryCatch({
            ApiFactory.apiService.sysConfig(key = "dyPush").apply {
                if (this.status) {
                    dyPushLiveData.postValue(this.data)
                } else {
                    this@launchOnUiTryCatch.toast(this.message)
                }
            }
        }, { e: Throwable ->
            L.d(e)
        })
    }


}
