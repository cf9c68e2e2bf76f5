/*
 * Loads and submits the data for a video-creation screen. Each public method starts one coroutine
 * through launchOnUiTryCatch, calls one ApiFactory.apiService endpoint and, when the result status
 * is true, posts the result data to its own LiveData field for observers. A false status is shown
 * with toast, except in the two sys-config lookups, which drop it silently. Thrown errors reach
 * the second lambda, which logs them with L.d. Methods that open the dialog close it on both the
 * normal and the error path.
 */
package com.galrovex.hwkj.ui.home.create

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.galrovex.hwkj.entity.CheckMemberEntity
import com.galrovex.hwkj.entity.ExtraEntity
import com.galrovex.hwkj.entity.ProductEntity
import com.galrovex.hwkj.entity.ProductLensEntity
import com.galrovex.hwkj.entity.SysConfigEntity
import com.galrovex.hwkj.net.ApiFactory
import okhttp3.RequestBody.Companion.toRequestBody

class CreateViewModel : BaseViewModel() {

    val productLiveData = MutableLiveData<ProductEntity>()

    val changeVideoLiveData = MutableLiveData<MutableList<ProductLensEntity.ProductLensItemEntity>>()

    val titleTextLiveData = MutableLiveData<MutableList<ExtraEntity>>()

    val contentTextLiveData = MutableLiveData<MutableList<ExtraEntity>>()

    val createVideoLiveData = MutableLiveData<String>()

    /**
     * Carries no data: checkPermission posts a fresh Any() here, so observers react to the event
     * itself and not to its value.
     */
    val createVideoFieldLiveData = MutableLiveData<Any>()

    val checkLiveData = MutableLiveData<CheckMemberEntity>()

    val isOpenSoundtrackLiveData = MutableLiveData<SysConfigEntity>()

    val isVisibleSoundtrackLiveData = MutableLiveData<SysConfigEntity>()


    fun productInfo(productId: String) {
        showDialog()
        // dismissDialog runs in both lambdas, so the dialog closes whether the call returns a
        // status or throws before reaching the dismiss in the first lambda.
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.productInfo(productId)
            if (result.status) {
                // postValue hands the value to the main thread, and LiveData delivers only the
                // latest one. If two calls post before it runs, observers see just the second.
                productLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, { _, e ->
            L.d(e)
            dismissDialog()
        })
    }

    /**
     * The dialog is opt-in. Every dismissDialog below is guarded by the same flag, so a silent
     * reload never closes a dialog that another call opened.
     */
    fun changeVideo(productId: String, isShowDialog: Boolean = false) {
        if (isShowDialog)
            showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.changeVideo(productId)
            if (result.status) {
                changeVideoLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            if (isShowDialog)
                dismissDialog()
        }, { _, e ->
            L.d(e)
            if (isShowDialog)
                dismissDialog()
        })
    }

    /**
     * This method and getContentText call the same createText endpoint with the same arguments.
     * They differ only in which LiveData receives the list, so the type argument alone selects
     * what the server returns.
     */
    fun getTitleText(productId: String, type: String, isShowDialog: Boolean = false) {
        if (isShowDialog)
            showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.createText(productId, type)
            if (result.status) {
                titleTextLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            if (isShowDialog)
                dismissDialog()
        }, { _, e ->
            L.d(e)
            if (isShowDialog)
                dismissDialog()
        })
    }

    fun getContentText(productId: String, type: String, isShowDialog: Boolean = false) {
        if (isShowDialog)
            showDialog()
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.createText(productId, type)
            if (result.status) {
                contentTextLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            if (isShowDialog)
                dismissDialog()
        }, { _, e ->
            L.d(e)
            if (isShowDialog)
                dismissDialog()
        })
    }

    fun startMakeVideo(
        playPersonId: String,
        playText: String,
        playTextId: String,
        productId: String,
        bgmId: String,
        fontStyleId: String,
        titleText: String,
        titleTextId: String,
        vidList: MutableList<String>,
        soundtrack: Int
    ) {
        showDialog()
        launchOnUiTryCatch({
            val jsonObject = JsonObject()
            jsonObject.addProperty("playPersonId",playPersonId)
            // Only playText has the literal "(AI生成)" marker removed, and every occurrence of it is
            // removed. titleText is sent exactly as given.
            jsonObject.addProperty("playText",playText.replace("(AI生成)", ""))
            jsonObject.addProperty("playTextId",playTextId)
            jsonObject.addProperty("productId",productId)
            jsonObject.addProperty("bgmId",bgmId)
            jsonObject.addProperty("fontStyleId",fontStyleId)
            jsonObject.addProperty("titleText",titleText)
            jsonObject.addProperty("titleTextId",titleTextId)
            jsonObject.addProperty("soundtrack",soundtrack)
            // vidList is copied into a JSON array in list order. An empty list still sends an
            // empty vidList array rather than leaving the key out.
            val jsonArray=JsonArray()
            for (data in vidList) {
                jsonArray.add(data)
            }
            jsonObject.add("vidList",jsonArray)
            L.d("TAG-->>jsonObject=${jsonObject}")
            val requestBody = jsonObject.toString().toRequestBody()
            val result = ApiFactory.apiService.startMakeVideo(requestBody)
            if (result.status) {
                createVideoLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
            dismissDialog()
        }, { _, e ->
            L.d(e)
            dismissDialog()
        })
    }

    fun checkPermission() {
        showDialog()
        launchOnUiTryCatch({
            val result= ApiFactory.apiService.checkPermission("start_make")
            if (result.status){
                checkLiveData.postValue(result.data)
            }else{
                // Only result code 7 triggers the createVideoFieldLiveData event. Every failed
                // status, including code 7, still shows the message.
                if (result.code==7)
                    createVideoFieldLiveData.postValue(Any())
                toast(result.message)
            }
            dismissDialog()
        },{_,e->
            L.d(e)
            dismissDialog()
        })
    }

    /**
     * Runs without a dialog, and a false status posts nothing and shows nothing, so
     * isOpenSoundtrackLiveData keeps its previous value.
     */
    fun isOpenSoundtrack(){
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.sysConfig(key = "isOpenSoundtrack")
            if (result.status){
                isOpenSoundtrackLiveData.postValue(result.data)
            }
        },{_,e->
            L.d(e)
        })
    }

    /**
     * Same pattern as isOpenSoundtrack, querying the "isVisibleSoundtrack" key and posting into a
     * separate LiveData.
     */
    fun isVisibleSoundtrack(){
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.sysConfig(key = "isVisibleSoundtrack")
            if (result.status){
                isVisibleSoundtrackLiveData.postValue(result.data)
            }
        },{_,e->
            L.d(e)
        })

    }
}
