/*
 * The list calls load silently, while createOrder, wxPay and aliPay show the loading dialog. Each
 * call writes its own LiveData. The screen takes a paySn from paySnLiveData and passes it with a
 * payment code to wxPay or aliPay, which answer on wxPayLiveData or aliPayLiveData.
 */
package com.galrovex.hwkj.ui.mine.vip

import androidx.lifecycle.MutableLiveData
import com.example.base.extensions.toast
import com.example.base.utils.L
import com.example.base.viewmodel.BaseViewModel
import com.galrovex.hwkj.entity.CreateOrderEntity
import com.galrovex.hwkj.entity.MealEntity
import com.galrovex.hwkj.entity.PaymentEntity
import com.galrovex.hwkj.entity.VipMemberEntity
import com.galrovex.hwkj.entity.WeChatEntity
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.net.model.HttpBaseResult

/**
 * VIP checkout: meals, payment methods and the buyers ticker; createOrder gives a paySn (or, with
 * code 8, "no superior bound"), which wxPay / aliPay turn into the payment app's order.
 */
class VipViewModel : BaseViewModel() {
    val vipMemberListLiveData = MutableLiveData<List<VipMemberEntity>>()
    val mealListLiveData = MutableLiveData<List<MealEntity>>()
    val paymentLiveData = MutableLiveData<List<PaymentEntity>>()
    val paySnLiveData = MutableLiveData<CreateOrderEntity>()
    /**
     * Carries no data; it fires instead of a toast when createOrder answers with NO_SUPERIOR.
     */
    val noSuperiorLiveData = MutableLiveData<Any>()
    val aliPayLiveData = MutableLiveData<String>()
    val wxPayLiveData = MutableLiveData<WeChatEntity>()

    fun mealList() = request(mealListLiveData, false) { ApiFactory.apiService.mealList() }

    fun paymentList() = request(paymentLiveData, false) { ApiFactory.apiService.paymentList("android") }

    fun getVipMemberList() = request(vipMemberListLiveData, false) { ApiFactory.apiService.getVipMemberList() }

    fun createOrder(mealId: String, parentCode: String) {
        showDialog()
        launchOnUiTryCatch({
            val map = HashMap<String, String>()
            map["vipMealId"] = mealId
            map["parentCode"] = parentCode
            val result = ApiFactory.apiService.createOrder(map)
            // status is checked before code, so a successful answer goes to paySnLiveData even if
            // code is 8. A failure with code 8 fires noSuperiorLiveData, and any other failure
            // toasts the message.
            when {
                result.status -> paySnLiveData.value = result.data
                result.code == NO_SUPERIOR -> noSuperiorLiveData.value = Any()
                else -> toast(result.message)
            }
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    fun wxPay(paySn: String, paymentCode: String) =
        request(wxPayLiveData, true) { ApiFactory.apiService.wxPay(payMap(paySn, paymentCode)) }

    fun aliPay(paySn: String, paymentCode: String) =
        request(aliPayLiveData, true) { ApiFactory.apiService.aliPay(payMap(paySn, paymentCode)) }

    /**
     * Both payment calls send the same two form fields, paySn and paymentCode.
     */
    private fun payMap(paySn: String, paymentCode: String) = hashMapOf("paySn" to paySn, "paymentCode" to paymentCode)

    /**
     * loading only controls whether the dialog is shown; dismissDialog runs on every path, even
     * when no dialog was shown.
     */
    private fun <T> request(liveData: MutableLiveData<T>, loading: Boolean, call: suspend () -> HttpBaseResult<T>) {
        if (loading) showDialog()
        launchOnUiTryCatch({
            val result = call()
            if (result.status) liveData.value = result.data else toast(result.message)
            dismissDialog()
        }, {
            dismissDialog()
            L.d(it)
        })
    }

    companion object {
        /** createOrder's answer code when the user has no superior (inviter) bound. */
        const val NO_SUPERIOR = 8
    }
}
