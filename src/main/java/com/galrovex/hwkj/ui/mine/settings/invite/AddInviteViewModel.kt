/*
 * Sends the inviter code as form field code; success fires addLiveData, a failure shows the server
 * message, and the loading dialog closes either way.
 */
package com.galrovex.hwkj.ui.mine.settings.invite

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.net.ApiFactory

class AddInviteViewModel : BaseViewModel() {
    /**
     * Carries no data; any emission means the binding succeeded.
     */
    val addLiveData = MutableLiveData<Any>()

    /** Binds the inviter (superior) whose invitation code is given. */
    fun addParentCode(code: String) {
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["code"] = code
            val result = ApiFactory.apiService.addParentCode(map)
            if (result.status) {
                addLiveData.postValue(Any())
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }
}
