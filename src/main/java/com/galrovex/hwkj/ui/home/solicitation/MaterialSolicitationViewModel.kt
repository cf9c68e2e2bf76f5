/*
 * Runs the submission request and a system config lookup for MaterialSolicitationFragment,
 * publishing results through three LiveData fields that the fragment observes. saveMemberCooperate
 * checks the product link, shows a loading dialog, posts a JSON body and routes the outcome to one
 * of two LiveData. huaweiReview fetches one config entry. Exceptions are only logged.
 */
package com.galrovex.hwkj.ui.home.solicitation

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.google.gson.JsonObject
import com.galrovex.hwkj.entity.SysConfigEntity
import com.galrovex.hwkj.net.ApiFactory
import okhttp3.RequestBody.Companion.toRequestBody

class MaterialSolicitationViewModel : BaseViewModel() {

    /**
     * Gets a fresh Any on each successful save. Only the emission matters, not the payload.
     */
    var memberCooperateLiveData = MutableLiveData<Any>()

    var felidLiveData = MutableLiveData<String>()

    val sysConfigLiveData = MutableLiveData<SysConfigEntity>()

    /**
     * 商单征集
     */
    fun saveMemberCooperate(productUrl: String, videoUrl: String, otherText: String) {
        // An empty product link stops here with a toast before showDialog, so no loading dialog is
        // left open.
        if (TextUtils.isEmpty(productUrl)) {
            toast("请输入商品链接")
            return
        }
        showDialog()
        launchOnUiTryCatch(tryBlock = {
            val jsonObj = JsonObject()
            jsonObj.addProperty("type", 2)
            jsonObj.addProperty("productUrl", productUrl)
            jsonObj.addProperty("videoUrl", videoUrl)
            jsonObj.addProperty("otherText", otherText)
            val result = ApiFactory.apiService.saveMemberCooperate(
                jsonObj.toString().toRequestBody()
            )
            if (result.status) {
                memberCooperateLiveData.postValue(Any())
            } else {
                felidLiveData.postValue(result.message)
            }
            dismissDialog()
        }, catchBlock = {
            L.d(it)
            dismissDialog()
        })
    }

    /**
     * 华为审核状态
     */
    fun huaweiReview() {
        launchOnUiTryCatch(tryBlock = {
            val result =
                ApiFactory.apiService.sysConfig(key = "huawei_review")
            if (result.status) {
                // The value of this entry decides the paste buttons' visibility. A false status
                // only toasts, leaving them hidden.
                sysConfigLiveData.postValue(result.data)
            } else {
                toast(result.message)
            }
        }, catchBlock = {
            L.d(it)
        })
    }

}
