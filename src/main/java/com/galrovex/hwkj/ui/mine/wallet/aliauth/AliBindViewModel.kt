/*
 * Builds the form map for one Alipay payout account, sends it through
 * ApiFactory.apiService.saveMemberbank and signals success on bindLiveData.
 */
package com.galrovex.hwkj.ui.mine.wallet.aliauth

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.net.ApiFactory

class AliBindViewModel : BaseViewModel() {
    /**
     * The value carries no data; AliBindFragment only reacts to the emission.
     */
    val bindLiveData = MutableLiveData<Any>()

    /** Saves the Alipay payout account (memberbankType 1). */
    fun saveMemberbank(account: String, name: String) {
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["memberbankType"] = "1"
            map["memberbankNo"] = account
            map["memberbankTruename"] = name
            // The bank name is fixed text, not taken from any input.
            map["memberbankName"] = "支付宝"
            val result = ApiFactory.apiService.saveMemberbank(map)
            if (result.status) bindLiveData.value = Any() else toast(result.message)
            // The dialog is dismissed after either status; if the call throws, the second lambda
            // dismisses it instead.
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }
}
