/*
 * Fetches the downline members in one call and publishes the list on userListLiveData, with a
 * dialog shown until the call ends either way.
 */
package com.galrovex.hwkj.ui.mine.wallet.user

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.UserEntity
import com.galrovex.hwkj.net.ApiFactory

class UserListViewModel : BaseViewModel() {
    val userListLiveData = MutableLiveData<List<UserEntity>>()

    /** Downline members registered between startTime and endTime ("" = open). */
    fun getListByRegisterDate(startTime: String, endTime: String) {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getListByRegisterDate(startTime, endTime)
            // A failed status keeps the last list and toasts the server message.
            if (result.status) userListLiveData.value = result.data else toast(result.message)
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }
}
