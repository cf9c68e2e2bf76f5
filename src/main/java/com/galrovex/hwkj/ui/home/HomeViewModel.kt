/*
 * Loads home-screen data from ApiFactory.apiService inside launchOnUiTryCatch blocks and publishes
 * it through the LiveData fields. Each call checks response.status before posting. A failed status
 * either toasts the message or is ignored, and thrown errors are only logged with L.d. sysConfig
 * chains into checkVip, so checkVipLiveData gets a value only after that config lookup succeeds.
 * productType and getSysCustomerServiceConfig call showDialog first and dismissDialog on both the
 * success and error paths.
 */
package com.galrovex.hwkj.ui.home

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.google.gson.Gson
import com.galrovex.hwkj.entity.ProductTypeEntity
import com.galrovex.hwkj.entity.ServiceEntity
import com.galrovex.hwkj.entity.SysConfigEntity
import com.galrovex.hwkj.net.ApiFactory

class HomeViewModel : BaseViewModel() {

    val productListLiveData: MutableLiveData<List<ProductTypeEntity>> = MutableLiveData()
    /**
     * Posted only by checkVip, which is reached only through sysConfig.
     */
    val checkVipLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val sysCustomerServiceLiveData: MutableLiveData<SysConfigEntity> = MutableLiveData()
    val serviceLiveData = MutableLiveData<ServiceEntity>()

    fun productType(){
        showDialog()
        launchOnUiTryCatch({
            val response = ApiFactory.apiService.productType()
            if(response.status){
                // Two fixed entries with ids 4 and 5 always come first, then the server's types in
                // returned order; for example, three server types give a five-item list.
                val list = mutableListOf<ProductTypeEntity>()
                val newEntity = ProductTypeEntity()
                newEntity.id = 4
                newEntity.typeName = "每日上新"
                val hotEntity = ProductTypeEntity()
                hotEntity.id = 5
                hotEntity.typeName = "好物爆品"
                list.add(newEntity)
                list.add(hotEntity)
                list.addAll(response.data)
                productListLiveData.postValue(list)
            }else{
                toast(response.message)
            }
            // Runs for both status outcomes, so the dialog closes whether the list was posted or a
            // toast was shown.
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    fun sysConfig(){
        launchOnUiTryCatch({
            val response = ApiFactory.apiService.sysConfig(key = "homeVipDialogTip")
            if (response.status){
                response.data.let {
                    // Any value other than the exact string "1" skips the VIP check entirely.
                    if (it.value == "1") {
                        checkVip()
                    }
                }
            }
        }, {
            L.d(it)
        })
    }

    private fun checkVip() {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.checkVip()
            if (result.status) {
                checkVipLiveData.postValue(result.data)
            }
        }, {
            L.d(it)
        })
    }


    fun getAdActive(){
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.getAdActive()
            if (result.status) {
                // The result is only logged as JSON and is never posted to any LiveData.
                L.d("激活："+ Gson().toJson(result))
            }
        }, {
            L.d(it)
        })
    }

    fun getSysCustomerServiceConfig(){
        showDialog()
        launchOnUiTryCatch({
            val response = ApiFactory.apiService.sysConfig(key = "CustomerServiceSwitch")
            if (response.status){
                sysCustomerServiceLiveData.postValue(response.data)
            }
            dismissDialog()
        }, {
            L.d(it)
            dismissDialog()
        })
    }

    /**
     * 联系客服接口
     */
    fun getContactDetail(){
        launchOnUiTryCatch({
            val response = ApiFactory.apiService.getContactDetail()
            if (response.status){
                serviceLiveData.postValue(response.data)
            }else{
                toast(response.message)
            }
        },{
            L.d(it)
        })
    }
}
