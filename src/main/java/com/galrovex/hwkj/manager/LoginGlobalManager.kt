/*
 * Keeps login state in two stores that must stay in step: loginLiveData for observers and MMKV for
 * persistence, where the saved entity and an "isLogin" flag live. saveLogin writes both and also
 * posts the entity on RxBus. logout clears both, and the init block rebuilds the LiveData from
 * MMKV when the flag is set.
 */
package com.galrovex.hwkj.manager

import androidx.lifecycle.MutableLiveData
import com.example.base.common.RxBus
import com.example.base.utils.MMKVUtils
import com.galrovex.hwkj.entity.LoginEntity

object LoginGlobalManager {
    const val MMKV_LOGIN_ENTITY = "loginEntity"
    val loginLiveData = MutableLiveData<LoginEntity?>()

    /**
     * 登录存储
     */
    fun saveLogin(loginEntity: LoginEntity) {
        // Sets the value synchronously, so LiveData requires this call on the main thread.
        loginLiveData.value = loginEntity
        RxBus.getDefaultInstance().post(loginEntity)
        MMKVUtils.put(MMKV_LOGIN_ENTITY, loginEntity)
        MMKVUtils.put("isLogin", true)
    }

    /**
     * 是否登录
     */
    @get:JvmName("isLoginValue")
    val isLogin: Boolean
        get() = MMKVUtils.getBoolean("isLogin")!!

    /**
     * The property getter is renamed isLoginValue, so Java callers get isLogin() from this
     * function without a JVM signature clash.
     */
    fun isLogin() = isLogin

    /**
     * 退出登录
     */
    fun logout() {
        // postValue is asynchronous, so observers see null after MMKV is already cleared.
        loginLiveData.postValue(null)
        MMKVUtils.removeKey(MMKV_LOGIN_ENTITY)
        MMKVUtils.put("isLogin", false)
    }

    /**
     * Runs on first access to the object; when the flag is false, loginLiveData stays unset.
     */
    init {
        //初始化判断是否登录
        if (isLogin) {
            loginLiveData.postValue(
                MMKVUtils.mmkv?.decodeParcelable(
                    MMKV_LOGIN_ENTITY,
                    LoginEntity::class.java
                )
            )
        }
    }
}
