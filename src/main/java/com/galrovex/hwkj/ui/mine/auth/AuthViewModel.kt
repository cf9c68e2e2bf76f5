/*
 * Sends account authorisation and binding requests through ApiFactory's service and reports the
 * outcomes to the UI through LiveData fields. Each public method builds a string map of form
 * fields and awaits one service call inside launchOnUiTryCatch. On a true status it posts to its
 * own LiveData; otherwise it toasts the server message. Methods that show a dialog dismiss it on
 * both the success path and the error path. Results are delivered only through the LiveData
 * fields, so observers must subscribe before calling a method.
 */
package com.galrovex.hwkj.ui.mine.auth

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.AuthEntity
import com.galrovex.hwkj.entity.LoginBody
import com.galrovex.hwkj.entity.TiktokAuthEntity
import com.galrovex.hwkj.net.ApiFactory

class AuthViewModel : BaseViewModel() {

    /**
     * On success a fresh Any() is posted as a bare signal, and observers react to the change
     * rather than to the value; wxAuthLiveData and ksAuthStatusLiveData work the same way.
     */
    val authStatusLiveData = MutableLiveData<Any>()
    val bindListLiveData = MutableLiveData<MutableList<AuthEntity>>()
    /**
     * Carries back the memberbankType that was passed to relieveMemberbank, so observers know
     * which binding was removed.
     */
    val relieveLiveData = MutableLiveData<Int>()
    val wxAuthLiveData = MutableLiveData<Any>()
    val tiktokAuthLiveData = MutableLiveData<TiktokAuthEntity>()
    /**
     * Carries back the platform number that was passed to unbindAuth.
     */
    val unAuthLiveData = MutableLiveData<Int>()

    val ksAuthStatusLiveData = MutableLiveData<Any>()
    val ksAuthLiveData = MutableLiveData<TiktokAuthEntity>()

    /**
     * Sends the authorisation code under the single form key "code"; ksAuth builds the same
     * request for its own endpoint.
     */
    fun tiktokAuth(authCode:String) {
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["code"] = authCode

            val result = ApiFactory.getApiService().tiktokAuth(map)
            if (result.status){
                authStatusLiveData.postValue(Any())
            }else{
                toast(result.message)
            }
            // The dialog is dismissed after either branch of the status check, and the error
            // lambda dismisses it again when the request throws.
            dismissDialog()
        },{
            dismissDialog()
            L.d(it)
        })
    }

    fun getMemberbankList(){

        launchOnUiTryCatch({
            val result = ApiFactory.getApiService().getMemberbankList()
            if (result.status){
                bindListLiveData.postValue(result.data)
            }else{
                toast(result.message)
            }
            dismissDialog()
        },{
            dismissDialog()
            L.d(it)
        })
    }

    fun saveMemberbank(loginBody: LoginBody){

        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            // String templates keep every map value a non-null String, so a null property is sent
            // as the text null.
            map["memberAvatar"] = "${loginBody.avatar}"
            map["memberNickname"] = "${loginBody.name}"
            // The type is fixed at "2" for every save, whereas relieveMemberbank takes the type as
            // a parameter.
            map["memberbankType"] = "2"
            map["memberbankNo"] = "${loginBody.openid}"
            val result = ApiFactory.getApiService().saveMemberbank(map)
            if (result.status){
                wxAuthLiveData.postValue(Any())
            }else{
                toast(result.message)
            }
            dismissDialog()
        },{
            dismissDialog()
            L.d(it)
        })
    }

    fun relieveMemberbank(memberbankType: Int){
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["memberbankType"] =memberbankType.toString()

            val result = ApiFactory.getApiService().relieveMemberbank(map)
            if (result.status){
                // Posts the requested type rather than any server data, so the observer can update
                // the matching row.
                relieveLiveData.postValue(memberbankType)
            }else{
                toast(result.message)
            }
            dismissDialog()
        },{
            L.d(it)
            dismissDialog()
        })
    }

    /**
     * No dialog is shown here; failures are only toasted or logged, and result.data is posted as
     * received.
     */
    fun getTiktokCheckUserAuth(){

        launchOnUiTryCatch({
            val result = ApiFactory.getApiService().getTiktokCheckUserAuth()
            if (result.status){
                tiktokAuthLiveData.postValue(result.data)
            }else{
                toast(result.message)
            }
        },{
            L.d(it)
        })
    }

    fun unbindAuth(platform:Int){

        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["platform"] =platform.toString()

            val result = ApiFactory.getApiService().unbindAuth(map)
            if (result.status){
                unAuthLiveData.postValue(platform)
            }else{
                toast(result.message)
            }
        },{
            L.d(it)
        })
    }

    fun ksAuth(authCode:String){
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["code"] = authCode

            val result = ApiFactory.getApiService().ksAuth(map)
            if (result.status){
                ksAuthStatusLiveData.postValue(Any())
            }else{
                toast(result.message)
            }
            dismissDialog()
        },{
            dismissDialog()
            L.d(it)
        })
    }

    /**
     * Mirrors getTiktokCheckUserAuth but calls a different endpoint and posts to ksAuthLiveData.
     */
    fun getKusishouCheckUserAuth(){
        launchOnUiTryCatch({
            val result = ApiFactory.getApiService().getKusishouCheckUserAuth()
            if (result.status){
                ksAuthLiveData.postValue(result.data)
            }else{
                toast(result.message)
            }
        },{
            L.d(it)
        })
    }
    
}
