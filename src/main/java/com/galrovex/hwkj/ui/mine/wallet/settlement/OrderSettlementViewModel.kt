/*
 * Fetches one unpaged list of settled commissions and publishes it on settlementLiveData, with a
 * dialog shown while the call runs.
 */
package com.galrovex.hwkj.ui.mine.wallet.settlement

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.OrderSettlementEntity
import com.galrovex.hwkj.net.ApiFactory

class OrderSettlementViewModel : BaseViewModel() {
    val settlementLiveData = MutableLiveData<List<OrderSettlementEntity>>()

    /** The partner's settled commissions between startTime and endTime ("" = open). */
    fun getSettlement(startTime: String, endTime: String) {
        showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getPresenterOrderSettlement(startTime, endTime)
            // On a failed status the previous list stays and the server message is toasted.
            if (result.status) settlementLiveData.value = result.data else toast(result.message)
            dismissDialog()
        }, {
            // The error lambda also dismisses the dialog, so a thrown call does not leave it open.
            dismissDialog()
            L.d(it)
        })
    }
}
