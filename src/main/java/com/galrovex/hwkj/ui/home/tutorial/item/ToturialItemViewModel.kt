/*
 * Fetches novice-help data for a code from the API and posts the entity to noviceHelpLiveData only
 * when status is true, otherwise toasting the server message.
 */
package com.galrovex.hwkj.ui.home.tutorial.item

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.NoviceHelpEntity
import com.galrovex.hwkj.net.ApiFactory

class ToturialItemViewModel : BaseViewModel() {

    val noviceHelpLiveData = MutableLiveData<NoviceHelpEntity>()

    fun getNoviceHelp(code: String){
        showDialog()
        launchOnUiTryCatch(
            {
                val result = ApiFactory.apiService.getNoviceHelp(code)
                result.run {
                    if (status){
                        noviceHelpLiveData.postValue(result.data)
                    } else{
                        this@launchOnUiTryCatch.toast(result.message)
                    }
                }
                // Dismissed on both the normal and the error path, so the dialog opened by
                // showDialog does not stay open.
                dismissDialog()
            }
        ,{
                L.d(it)
                dismissDialog()
            }
        )
    }
}
