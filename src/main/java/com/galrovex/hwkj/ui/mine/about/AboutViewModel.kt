/*
 * Loads two system config entries by key from the API service and posts each into its own
 * LiveData. sysConfig runs with no UI feedback, while getCustomerServiceConfig shows a loading
 * dialog first. A false status or a thrown error leaves the LiveData unchanged, and errors are
 * only logged.
 */
package com.galrovex.hwkj.ui.mine.about

import androidx.lifecycle.MutableLiveData
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.SysConfigEntity
import com.galrovex.hwkj.net.ApiFactory

class AboutViewModel : BaseViewModel() {
    val sysconfigLiveData = MutableLiveData<SysConfigEntity>()
    val customerServiceLiveData = MutableLiveData<SysConfigEntity>()

    /**
     * 获取微信客服开关配置
     */
    fun sysConfig() {
        launchOnUiTryCatch(
            {
                val result = ApiFactory.apiService.sysConfig( key = "WxCustomerServiceSwitch")
                if (result.status)
                    sysconfigLiveData.postValue(result.data)
            }, {
                L.d(it)
            }
        )
    }

    fun getCustomerServiceConfig() {
        showDialog()
        launchOnUiTryCatch(
            {
                val result = ApiFactory.apiService.sysConfig(key = "CustomerService")
                if (result.status)
                    customerServiceLiveData.postValue(result.data)
                // The dialog is dismissed in both branches, so it closes whether or not the call
                // throws.
                dismissDialog()
            }, {
                L.d(it)
                dismissDialog()
            }
        )
    }
}
