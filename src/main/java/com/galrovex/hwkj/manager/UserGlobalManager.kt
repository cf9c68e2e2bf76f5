/*
 * Keeps the current user in LiveData, fetched in the background when the object is first used and
 * on each getUser call. A successful response posts the user and saves its memberType to MMKV;
 * errors are only logged. It also uploads a registration ID.
 */
package com.galrovex.hwkj.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.base.utils.L
import com.example.base.utils.MMKVUtils
import com.galrovex.hwkj.entity.UserEntity
import com.galrovex.hwkj.net.ApiFactory

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * user的全局管理
 */
object UserGlobalManager{
    /**
     * Must be declared before init, because the fetch that init starts posts into it.
     */
    private val _userLiveData: MutableLiveData<UserEntity> = MutableLiveData()
    init {
        L.d("UserManager:init")
        getUser()
    }
    val userLiveData : LiveData<UserEntity> get() = _userLiveData
    /**
     * Null until a fetch succeeds; postValue applies later on the main thread.
     */
    val user: UserEntity? get() = _userLiveData.value

    fun getUser() {
        GlobalScope.launch {
            try {
                L.d("UserManager:getUser()")
                val bean = ApiFactory.apiService.getUser()
                if(bean.status){
                    _userLiveData.postValue(bean.data)
                    MMKVUtils.put("memberType",bean.data!!.memberType)
                }
            }catch (e:Exception){
                L.d(e)
            }
        }
    }
    fun updateRegistrationID(registrationID: String) {
        GlobalScope.launch {
            try{
                val map=HashMap<String,String>()
                map["registrationId"]=registrationID
                val result = ApiFactory.apiService.updateRegistrationID(map)
                // A false status is only logged, never retried.
                if (!result.status) L.d(result.message)
            }catch (e:Exception){
                L.d(e)
            }
        }
    }


}
