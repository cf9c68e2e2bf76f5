/*
 * Backs a material-selection screen. Each public method shows a dialog, calls one
 * ApiFactory.apiService endpoint inside launchOnUiTryCatch, and on a true status posts the
 * response data to its own LiveData for the screen to observe; otherwise it toasts the returned
 * message. The methods share only the dialog and set no state that another method reads, so the
 * code imposes no call order. saveMemberOperateLog builds its JSON request body by hand from a
 * product id and the chosen lenses.
 */
package com.galrovex.hwkj.ui.home.create.select

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.galrovex.hwkj.entity.CheckMemberEntity
import com.galrovex.hwkj.entity.ProductLensEntity
import com.galrovex.hwkj.net.ApiFactory
import okhttp3.RequestBody.Companion.toRequestBody

class SelectMaterialViewModel : BaseViewModel() {
    /**
     * Declared nullable, so observers must handle a null list as well as an empty one.
     */
    val productLensLiveData = MutableLiveData<List<ProductLensEntity>?>()
    val checkVipLiveData = MutableLiveData<CheckMemberEntity>()
    /**
     * Acts only as a signal: success posts a fresh Any(), so observers react to the event, not the
     * value.
     */
    val saveMemberLogLiveData = MutableLiveData<Any?>()
    val changeVideoLiveData = MutableLiveData<MutableList<ProductLensEntity.ProductLensItemEntity>>()

    fun productLensList(productId: String) {
        showDialog()
        launchOnUiTryCatch(
            {
                val mBaseData = ApiFactory.apiService.productLensList(productId)
                if (mBaseData.status) {
                    productLensLiveData.postValue(mBaseData.data.rows)
                } else {
                    toast(mBaseData.message)
                }

                // The dialog is closed here and in the failure lambda, so it does not stay open
                // whether the call succeeds, is rejected or throws.
                dismissDialog()
            },
            {
                L.d(it)
                dismissDialog()
            }
        )
    }

    fun changeVideo(productId: String) {
        showDialog()
        launchOnUiTryCatch(
            {
                val mBaseData = ApiFactory.apiService.changeVideo(productId)
                if (mBaseData.status) {
                    changeVideoLiveData.postValue(mBaseData.data)
                } else {
                    toast(mBaseData.message)
                }

                dismissDialog()
            },
            {
                L.d(it)
                dismissDialog()
            }
        )
    }

    fun checkPermission() {
        showDialog()
        launchOnUiTryCatch(
            {
                // This type string is the same one saveMemberOperateLog sends, so the check and
                // the logged operation name the same action.
                val mBaseData = ApiFactory.apiService.checkPermission("dowload_material")
                if (mBaseData.status) {
                    checkVipLiveData.postValue(mBaseData.data)
                } else {
                    toast(mBaseData.message)
                }

                dismissDialog()
            },
            {
                L.d(it)
                dismissDialog()
            }
        )
    }

    fun saveMemberOperateLog(productId: String, lensList: List<ProductLensEntity.ProductLensItemEntity>) {
        showDialog()
        launchOnUiTryCatch(
            {
                val jsonObject = JsonObject()
                jsonObject.addProperty("productId", productId)
                jsonObject.addProperty("type", "dowload_material")
                val jsonArray = JsonArray()
                // lensIds keeps the ids in list order, and an empty list still sends an empty
                // array.
                lensList.forEach {
                    jsonArray.add(it.id)
                }
                jsonObject.add("lensIds", jsonArray)
                val json = jsonObject.toString()
                // No media type is passed, so OkHttp attaches no content type to this body.
                val requestBody = json.toRequestBody()
                val mBaseData = ApiFactory.apiService.saveMemberOperateLog(requestBody)
                if (mBaseData.status) {
                    saveMemberLogLiveData.postValue(Any())
                } else {
                    toast(mBaseData.message)
                }

                dismissDialog()
            },
            {
                L.d(it)
                dismissDialog()
            }
        )
    }
}
