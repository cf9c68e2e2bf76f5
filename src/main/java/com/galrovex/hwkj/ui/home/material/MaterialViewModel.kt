/*
 * Loads product types from the API and publishes them through productListLiveData, which
 * MaterialFragment observes to build its tabs. A loading dialog is shown before the call and
 * dismissed on both the success path and the error path. A false status shows the server message
 * as a toast and posts nothing.
 */
package com.galrovex.hwkj.ui.home.material

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.ProductTypeEntity
import com.galrovex.hwkj.net.ApiFactory

class MaterialViewModel :BaseViewModel(){
    val productListLiveData = MutableLiveData<List<ProductTypeEntity>>()
    fun productType(){
        showDialog()
        launchOnUiTryCatch({
            val productType = ApiFactory.apiService.productType()
            if (productType.status) {
                // Two fixed tabs come before the types from the server
                val list = arrayListOf<ProductTypeEntity>()
                val newEntity = ProductTypeEntity()
                newEntity.id = 4
                newEntity.typeName = "每日上新"
                val hotEntity = ProductTypeEntity()
                hotEntity.id = 5
                hotEntity.typeName = "好物爆品"
                list.add(newEntity)
                list.add(hotEntity)
                list.addAll(productType.data)
                // Observers receive the two fixed entries followed by the server types, so three
                // types from the server give five tabs.
                productListLiveData.postValue(list)
            } else {
                toast(productType.message)
            }
            dismissDialog()
        },{
            dismissDialog()
            L.d(it)
        })
    }
}
