package com.galrovex.hwkj.ui.mine.wallet.profit

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.example.base.utils.L
import com.example.base.viewmodel.ListViewModel
import com.galrovex.hwkj.entity.WalletEntity
import com.galrovex.hwkj.entity.WalletProfitEntity
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.net.model.toListResult

/**
 * Income records page by page, filtered by "startTime" / "endTime" in params; wallet() gives the
 * today and month totals for the header.
 */
class ProfitViewModel : ListViewModel<WalletProfitEntity>() {
    val walletLiveData = MutableLiveData<WalletEntity>()

    override suspend fun requestApi(params: ArrayMap<String, Any?>) = ApiFactory.apiService.getIncomeDetail(
        params["pageNo"].toString(), params["pageSize"].toString(),
        params["startTime"]?.toString() ?: "", params["endTime"]?.toString() ?: ""
    ).toListResult()

    fun wallet() {
        launchOnUiTryCatch({
            val result = ApiFactory.apiService.wallet()
            if (result.status) walletLiveData.value = result.data
        }, {
            L.d(it)
        })
    }
}
