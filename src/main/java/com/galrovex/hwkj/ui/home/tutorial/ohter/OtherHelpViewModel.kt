/*
 * Fetches a help entry by code and publishes it through noviceHelpLiveData, with a loading dialog
 * shown while the request runs.
 */
package com.galrovex.hwkj.ui.home.tutorial.ohter

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.NoviceHelpEntity
import com.galrovex.hwkj.net.ApiFactory

class OtherHelpViewModel : BaseViewModel() {
    val noviceHelpLiveData = MutableLiveData<NoviceHelpEntity>()
    fun getNoviceHelp(code: String) {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getNoviceHelp(code)
            // A false status leaves the LiveData untouched and only toasts the server message; the
            // dialog is dismissed on success, failure and exception alike.
            if (result.status) {
                noviceHelpLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }
}
