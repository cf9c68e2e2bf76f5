/*
 * Sends a link to the backend for parsing and checks the user's access to a feature, calling
 * showDialog before each request and dismissDialog after it, and posting successful results to two
 * LiveData fields that the UI observes.
 */
package com.galrovex.hwkj.ui.home.duplicate.link

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.AnalysisEntity
import com.galrovex.hwkj.entity.CheckMemberEntity
import com.galrovex.hwkj.net.ApiFactory

class LinkImportViewModel : BaseViewModel() {
    val analysisLiveData = MutableLiveData<AnalysisEntity>()
    val checkVipLiveData = MutableLiveData<CheckMemberEntity>()

    fun getVideoUrl(url: String) {
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["url"] = url
            val body = ApiFactory.apiService.getVideoUrl(map)
            // A false status posts nothing and shows no message, unlike checkPermission, which
            // toasts the server message.
            if (body.status) {
                analysisLiveData.postValue(body.data)
            }
            dismissDialog()
        }, {
            L.d(it)
            // The error branch also closes the dialog, so a failed call does not leave it open.
            dismissDialog()
        })
    }

    fun checkPermission() {
        showDialog()
        launchOnUiTryCatch({
            val body = ApiFactory.apiService.checkPermission("watermark_video_url")
            if (body.status) {
                checkVipLiveData.postValue(body.data)
            } else {
                toast(body.message)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }
}
