/*
 * Handles the phone-and-code login and two third-party logins. sendCode asks the server for a code
 * of smsType 1 and, on success, starts a 60-step countdown that it publishes on countLiveEvent.
 * login, getThirdPartyLogin and saveDouyinLogin each build a form map and go through request.
 * request shows the loading dialog and fills the LiveData of that login path, so the screen can
 * tell the paths apart.
 */
package com.galrovex.hwkj.ui.login

import androidx.lifecycle.MutableLiveData
import com.example.base.common.RxCountDown
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.LoginBody
import com.galrovex.hwkj.entity.LoginEntity
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.net.model.HttpBaseResult
import io.reactivex.rxjava3.disposables.Disposable

class LoginViewModel : BaseViewModel() {
    /**
     * Holds the countdown subscription, so a new code restarts the timer and onCleared can stop
     * it.
     */
    private var disposable: Disposable? = null

    /** Seconds left before another code may be sent. */
    val countLiveEvent = MutableLiveData<Long>()
    val loginLiveData = MutableLiveData<LoginEntity>()
    val wxLoginLiveData = MutableLiveData<LoginEntity>()
    val dyLoginLiveData = MutableLiveData<LoginEntity>()

    fun sendCode(phone: String) {
        if (phone.isEmpty()) {
            toast("请输入手机号")
            return
        }
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["smsType"] = "1"
            map["phone"] = phone
            val result = ApiFactory.apiService.sendCode(map)
            if (result.status) {
                toast("验证码已发送")
                startTimer()
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    private fun startTimer() {
        // Disposing first keeps only one countdown running when codes are sent again.
        disposable?.dispose()
        disposable = RxCountDown.countdown(60L).subscribe {
            countLiveEvent.value = it
        }
    }

    /**
     * Stops the countdown so it no longer writes to countLiveEvent once the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    fun login(phone: String, code: String) {
        if (phone.isEmpty()) {
            toast("请输入手机号")
            return
        }
        if (code.isEmpty()) {
            toast("请输入验证码")
            return
        }
        val map = HashMap<String, String>()
        map["phone"] = phone
        map["code"] = code
        request(loginLiveData) { ApiFactory.apiService.login(map) }
    }

    /** WeChat login (type 3) with the user data the platform gave. */
    fun getThirdPartyLogin(body: LoginBody) {
        val map = HashMap<String, String>()
        // Missing fields go up as empty strings, so every key is always in the map; type is sent
        // as the number's text.
        map["gender"] = body.gender ?: ""
        map["openid"] = body.openid ?: ""
        map["province"] = body.province ?: ""
        map["city"] = body.city ?: ""
        map["avatar"] = body.avatar ?: ""
        map["name"] = body.name ?: ""
        map["accessToken"] = body.accessToken ?: ""
        map["unionid"] = body.unionid ?: ""
        map["type"] = body.type.toString()
        request(wxLoginLiveData) { ApiFactory.apiService.getThirdPartyLogin(map) }
    }

    fun saveDouyinLogin(code: String) {
        val map = HashMap<String, String>()
        map["code"] = code
        request(dyLoginLiveData) { ApiFactory.apiService.saveDouyinLogin(map) }
    }

    /**
     * On success the data goes to the given LiveData; otherwise the server message is toasted. The
     * dialog is dismissed on both the result path and the error path.
     */
    private fun request(
        liveData: MutableLiveData<LoginEntity>,
        call: suspend () -> HttpBaseResult<LoginEntity>
    ) {
        showDialog()
        launchOnUiTryCatch({
            val result = call()
            if (result.status) {
                liveData.value = result.data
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
