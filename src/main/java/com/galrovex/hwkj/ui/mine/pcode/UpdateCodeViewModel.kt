/*
 * Looks up a user by mobile number and submits a new pcode for a mobile, with a progress dialog
 * open during each network call. Results go out through two LiveData fields, failed statuses show
 * the server message as a toast, and thrown errors are only logged.
 */
package com.galrovex.hwkj.ui.mine.pcode

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.UserEntity
import com.galrovex.hwkj.net.ApiFactory

class UpdateCodeViewModel : BaseViewModel() {


    val userDetailLiveData = MutableLiveData<UserEntity>()

    fun getDetailByMobile(mobile: String) {
        // An empty mobile returns before showDialog, so no dialog is left open.
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号")
            return
        }

        showDialog()
        launchOnUiTryCatch({

            val result = ApiFactory.getApiService().getDetailByMobile(mobile)
            if (result.status) {
                userDetailLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            // This line runs for either status, and the error block closes the dialog when the
            // call throws.
            dismissDialog()

        }, {
            L.d(it)
            dismissDialog()
        })
    }

    /**
     * Posts only a new Any() as a success signal, with no server data.
     */
    val updateLiveData = MutableLiveData<Any>()

    fun updatePid(mobile: String, pcode: String) {
        showDialog()
        launchOnUiTryCatch({

            val map = hashMapOf<String, String>(
                    Pair("mobile", mobile),
                    Pair("pcode", pcode))
            val result = ApiFactory.getApiService().updatePid(map)
            if (result.status) {
                updateLiveData.postValue(Any())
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
