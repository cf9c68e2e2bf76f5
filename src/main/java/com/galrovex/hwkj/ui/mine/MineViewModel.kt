/*
 * Fetches three system config entries by key from the API service and publishes each on its own
 * LiveData. Each fetch runs inside launchOnUiTryCatch, and a result is posted only when its status
 * flag is true, so a false status leaves that LiveData unchanged and its observers get nothing.
 * The two customer-service fetches bracket the call with showDialog and dismissDialog, closing the
 * dialog on both the success and the error path.
 */
package com.galrovex.hwkj.ui.mine

import androidx.lifecycle.MutableLiveData

import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.SysConfigEntity
import com.galrovex.hwkj.net.ApiFactory

class MineViewModel : BaseViewModel() {
    val sysconfigLiveData = MutableLiveData<SysConfigEntity>()
    val customerServiceLiveData = MutableLiveData<SysConfigEntity>()
    val sysCustomerServiceLiveData = MutableLiveData<SysConfigEntity>()
    /**
     * Unlike the other two fetches, this one shows no dialog.
     */
    fun sysConfig() {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.sysConfig(key = "WxCustomerServiceSwitch")
            if (result.status) {
                sysconfigLiveData.postValue(result.data)
            }
        }, {
            L.d(it)
        })
    }

    /**
     * @Description: 获取客服微信corpId
     */
    fun getCustomerServiceConfig() {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.sysConfig(key = "CustomerService")
            if (result.status) {
                customerServiceLiveData.postValue(result.data)
            }
            // This runs whether or not status was true, so a false status still closes the dialog.
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

    fun getSysCustomerServiceConfig() {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.sysConfig(key = "CustomerServiceSwitch")
            if (result.status) {
                sysCustomerServiceLiveData.postValue(result.data)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }
}
