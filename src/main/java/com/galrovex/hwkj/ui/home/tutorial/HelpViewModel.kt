/*
 * Loads the novice help list through the API service and publishes it to LiveData, showing a
 * dialog during the request.
 */
package com.galrovex.hwkj.ui.home.tutorial

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.NoviceHelpEntity
import com.galrovex.hwkj.net.ApiFactory

class HelpViewModel : BaseViewModel() {
    val noviceHelpLiveData = MutableLiveData<List<NoviceHelpEntity>?>()

    fun getNoviceHelpList() {
        showDialog()
        launchOnUiTryCatch(
            {
                val result = ApiFactory.apiService.getNoviceHelpList()
                // A false status leaves the LiveData unchanged and toasts the server message; both
                // branches and the error handler dismiss the dialog.
                if (result.status) {
                    noviceHelpLiveData.postValue(result.data)
                } else toast(result.message)
                dismissDialog()
            },
            { e ->
                L.d(e)
                dismissDialog()
            }
        )
    }
}
