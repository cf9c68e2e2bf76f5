/*
 * Sends codes, runs the resend countdown and submits the bind and change-phone flows. send fires
 * sendLiveData when the server accepts the request. Sending does not start the countdown here;
 * startTimer is public and runs only when it is called. updateMobile signals changePhoneLiveData,
 * and getThirdPartyLogin fills loginLiveData with the logged-in account. Every request shows the
 * loading dialog and dismisses it on both the result path and the error path.
 */
package com.galrovex.hwkj.ui.mine.settings.bind

import androidx.lifecycle.MutableLiveData
import com.example.base.common.RxCountDown
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.LoginBody
import com.galrovex.hwkj.entity.LoginEntity
import com.galrovex.hwkj.net.ApiFactory
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Binds a phone to a new third-party account (smsType 2) or moves the account to a new phone
 * (smsType 3, with the code the old phone received as oldCode).
 */
class BindPhoneViewModel : BaseViewModel() {
    /**
     * Holds the countdown subscription; it is disposed before a restart and in onCleared.
     */
    private var disposable: Disposable? = null

    val sendLiveData = MutableLiveData<Any>()
    val countLiveEvent = MutableLiveData<Long>()
    val changePhoneLiveData = MutableLiveData<Any>()
    /**
     * Nullable because the server's data is passed on as it comes.
     */
    val loginLiveData = MutableLiveData<LoginEntity?>()

    /** Code for the new phone of a phone change. */
    fun sendCode(phone: String, smsType: String) = send(phone, smsType, "1")

    /** Code for the phone bound to a new third-party account. */
    fun bindSendCode(phone: String, smsType: String) = send(phone, smsType, null)

    /**
     * smsTypeUpdate is added only when it is not null, so the bind flow sends just smsType and
     * phone.
     */
    private fun send(phone: String, smsType: String, smsTypeUpdate: String?) {
        if (phone.isEmpty()) {
            toast("请输入手机号")
            return
        }
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["smsType"] = smsType
            map["phone"] = phone
            smsTypeUpdate?.let { map["smsTypeUpdate"] = it }
            val result = ApiFactory.apiService.sendCode(map)
            if (result.status) {
                toast("验证码已发送")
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

    /**
     * Each call cancels the previous countdown, so at most one countdown feeds countLiveEvent.
     */
    fun startTimer() {
        disposable?.dispose()
        disposable = RxCountDown.countdown(60L).subscribe {
            countLiveEvent.value = it
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    fun updateMobile(code: String, phone: String, oldCode: String) {
        // Only phone and code are checked; oldCode is sent as given.
        if (phone.isEmpty() || code.isEmpty()) {
            toast("请输入手机号和验证码")
            return
        }
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["code"] = code
            map["phone"] = phone
            map["oldCode"] = oldCode
            val result = ApiFactory.apiService.updateMobile(map)
            if (result.status) {
                changePhoneLiveData.postValue(Any())
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    /**
     * Sends the phone and code together with the third-party profile; missing profile fields
     * become empty strings, and type is sent as the number's text.
     */
    fun getThirdPartyLogin(phone: String, code: String, body: LoginBody) {
        if (phone.isEmpty() || code.isEmpty()) {
            toast("请输入手机号和验证码")
            return
        }
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["phone"] = phone
            map["code"] = code
            map["gender"] = body.gender ?: ""
            map["openid"] = body.openid ?: ""
            map["province"] = body.province ?: ""
            map["city"] = body.city ?: ""
            map["avatar"] = body.avatar ?: ""
            map["name"] = body.name ?: ""
            map["accessToken"] = body.accessToken ?: ""
            map["unionid"] = body.unionid ?: ""
            map["type"] = body.type.toString()
            val result = ApiFactory.apiService.getThirdPartyLogin(map)
            if (result.status) {
                loginLiveData.value = result.data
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
