/*
 * Fetches the novice help list and posts it as a mutable list to LiveData for the tutorial tabs,
 * with a dialog shown while the request runs.
 */
package com.galrovex.hwkj.ui.home.tutorial

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.NoviceHelpEntity
import com.galrovex.hwkj.net.ApiFactory

class TutorialViewModel : BaseViewModel() {

    val noviceHelpLiveData = MutableLiveData<MutableList<NoviceHelpEntity>?>()

    fun getNoviceHelpList(){
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getNoviceHelpList()
            // A false status toasts the server message and posts nothing; both branches and the
            // error handler dismiss the dialog.
            if (result.status) {
                noviceHelpLiveData.postValue(result.data)
            }else toast(result.message)
            dismissDialog()
        },{
            L.d(it)
            dismissDialog()
        })
    }

}
