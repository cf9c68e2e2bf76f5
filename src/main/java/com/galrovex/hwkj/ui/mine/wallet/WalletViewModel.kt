/*
 * Wraps three wallet calls on ApiFactory.apiService. Each call publishes a successful result into
 * its own LiveData and toasts the server message when the status fails; a thrown error goes to
 * L.d. WithdrawalFragment uses wallet() for the balance, getMemberbankList() for the bound
 * accounts and addWithdrawLog() for the request.
 */
package com.galrovex.hwkj.ui.mine.wallet

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.AuthEntity
import com.galrovex.hwkj.entity.WalletEntity
import com.galrovex.hwkj.net.ApiFactory

/**
 * The wallet figures, and for the withdrawal screen the payout accounts and the withdrawal request.
 */
class WalletViewModel : BaseViewModel() {
    val walletLiveData = MutableLiveData<WalletEntity>()
    val bankListLiveData = MutableLiveData<List<AuthEntity>>()
    /**
     * Carries no data; an emission only signals that the withdrawal request was accepted.
     */
    val withdrawLiveData = MutableLiveData<Any>()

    fun wallet() {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.wallet()
            if (result.status) walletLiveData.value = result.data else toast(result.message)
        }, {
            L.d(it)
        })
    }

    fun getMemberbankList() {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getMemberbankList()
            if (result.status) bankListLiveData.value = result.data else toast(result.message)
        }, {
            L.d(it)
        })
    }

    /** memberbankType: 1 Alipay, 2 WeChat. */
    fun addWithdrawLog(amount: String, memberbankType: Int) {
        // The dialog is closed on the status path and again in the error lambda, so each outcome
        // closes the dialog opened here.
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["amount"] = amount
            // The type is sent as decimal text, e.g. 2 becomes "2", while the amount is passed
            // exactly as the caller gave it.
            map["memberbankType"] = memberbankType.toString()
            val result = ApiFactory.apiService.addWithdrawLog(map)
            if (result.status) withdrawLiveData.value = Any() else toast(result.message)
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }
}
