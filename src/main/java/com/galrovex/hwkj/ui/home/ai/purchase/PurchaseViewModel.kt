/*
 * Holds the LiveData values that PurchaseFragment both writes, through postValue in its launch
 * blocks, and observes. It covers the package, payment and member lists, order results and a toast
 * message typed as Any. The class holds no logic of its own.
 */
package com.galrovex.hwkj.ui.home.ai.purchase

import androidx.lifecycle.MutableLiveData
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.CreateOrderEntity
import com.galrovex.hwkj.entity.MealEntity
import com.galrovex.hwkj.entity.PaymentEntity
import com.galrovex.hwkj.entity.VipMemberEntity
import com.galrovex.hwkj.entity.WeChatEntity

class PurchaseViewModel : BaseViewModel() {
    val mealList = MutableLiveData<List<MealEntity>>()
    val paymentList = MutableLiveData<List<PaymentEntity>>()
    val orderId = MutableLiveData<String>()
    val weChatPayInfo = MutableLiveData<WeChatEntity>()
    val createOrderResult = MutableLiveData<CreateOrderEntity>()
    val toast = MutableLiveData<Any>()
    val vipMemberList = MutableLiveData<List<VipMemberEntity>>()
}
