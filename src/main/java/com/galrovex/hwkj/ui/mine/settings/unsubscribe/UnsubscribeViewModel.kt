/*
 * Drives an account-cancellation screen: sendCode asks the server for an SMS code for a phone,
 * startTimer runs a resend countdown, and unsubscribe submits the code the user received. Each
 * network call shows a dialog first and dismisses it on both the success path and the error path.
 * Success is reported through its LiveData, and a server failure is shown as a toast.
 */
package com.galrovex.hwkj.ui.mine.settings.unsubscribe

import androidx.lifecycle.MutableLiveData
import com.example.base.common.RxCountDown
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.net.ApiFactory
import io.reactivex.rxjava3.disposables.Disposable

class UnsubscribeViewModel : BaseViewModel() {
    /**
     * Holds the running countdown so that a restart or onCleared can stop it.
     */
    private var disposable: Disposable? = null

    val timerLiveEvent = MutableLiveData<Long>()
    val unsubscribeLiveData = MutableLiveData<Any>()
    val sendLiveData = MutableLiveData<Any>()

    fun startTimer() {
        // Disposing first keeps two countdowns from writing to timerLiveEvent at the same time.
        disposable?.dispose()
        disposable = RxCountDown.countdown(20L).subscribe {
            this.timerLiveEvent.value = it
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the countdown so it does not keep running after the ViewModel is gone.
        disposable?.dispose()
    }

    fun sendCode(phone: String) {
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["smsType"] = "5"
            map["phone"] = phone
            map["smsTypeUpdate"] = "2"
            val result = ApiFactory.apiService.sendCode(map)
            // Only a true status notifies observers; otherwise the server message is shown
            // instead.
            if (result.status) {
                sendLiveData.postValue(Any())
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    fun unsubscribe(mobileCode: String) {
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["mobileCode"] = mobileCode
            val result = ApiFactory.apiService.unsubscribe(map)
            if (result.status) {
                unsubscribeLiveData.postValue(null)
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
