/*
 * Asks the backend to de-duplicate a video and checks whether the user may use that feature,
 * posting results to LiveData for the screen to observe. Both calls show a loading dialog first
 * and dismiss it on success, on server refusal and on a thrown error alike.
 */
package com.galrovex.hwkj.ui.home.duplicate.preview

import androidx.lifecycle.MutableLiveData

import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.CheckMemberEntity
import com.galrovex.hwkj.net.ApiFactory

class DuplicatePreviewViewModel : BaseViewModel() {
    /**
     * Carries no data; a fresh object is posted only to signal that the request succeeded.
     */
    val videoLiveData = MutableLiveData<Any>()
    val checkVipLiveData = MutableLiveData<CheckMemberEntity>()

    fun getDeDuplication(videoUrl: String, cover: String) {
        showDialog()
        launchOnUiTryCatch({
            val params = HashMap<String, String>()
            params["url"] = videoUrl
            params["coverUrl"] = cover
            val ret = ApiFactory.apiService.deDuplication(params)
            if (ret.status) {
                videoLiveData.postValue(Any())
            } else {
                toast(ret.message)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

    fun checkPermission() {
        showDialog()
        launchOnUiTryCatch({
            val ret = ApiFactory.apiService.checkPermission("distinct_video")
            if (ret.status) {
                checkVipLiveData.postValue(ret.data)
            } else {
                toast(ret.message)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

}
