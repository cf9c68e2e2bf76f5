/*
 * Fetches the VIP purchase log while a loading dialog is shown. A successful response is posted to
 * vipBuyLogLiveData, a false status is shown as a toast, and a thrown error is logged.
 */
package com.galrovex.hwkj.ui.mine.vip.record

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.VipBuyLogEntity
import com.galrovex.hwkj.net.ApiFactory

class VipRecordViewModel : BaseViewModel() {

    val vipBuyLogLiveData = MutableLiveData<List<VipBuyLogEntity>>()

    fun vipBuyLog() {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.vipBuyLog()
            if (result.status) {
                vipBuyLogLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            // dismissDialog is called here and in the error block, so the dialog closes whether
            // the request returns or throws.
            dismissDialog()
        }) {
            dismissDialog()
            L.d(it)
        }
    }
}
