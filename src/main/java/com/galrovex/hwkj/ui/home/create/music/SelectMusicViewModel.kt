/*
 * Loads the recently used music list from the API behind a loading dialog and publishes it through
 * musicLiveData. A response with a false status publishes nothing. The dialog is dismissed on both
 * success and error, and errors are only logged.
 */
package com.galrovex.hwkj.ui.home.create.music

import androidx.lifecycle.MutableLiveData

import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.ExtraEntity
import com.galrovex.hwkj.net.ApiFactory

class SelectMusicViewModel : BaseViewModel() {

    val musicLiveData = MutableLiveData<List<ExtraEntity>>()

    fun getUsedLogByType(){
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getUsedLogByType()
            if (result.status) {
                musicLiveData.postValue(result.data)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }
}
