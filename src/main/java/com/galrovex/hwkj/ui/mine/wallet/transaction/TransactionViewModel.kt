/*
 * Maps the list base class's paging onto getWithdrawLog.
 */
package com.galrovex.hwkj.ui.mine.wallet.transaction

import androidx.collection.ArrayMap
import com.example.base.viewmodel.ListViewModel
import com.galrovex.hwkj.entity.WithdrawalRecordEntity
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.net.model.toListResult

/**
 * The account's withdrawals, page by page.
 */
class TransactionViewModel : ListViewModel<WithdrawalRecordEntity>() {
    /**
     * Only pageNo and pageSize are sent, both as text via toString(); no filters apply.
     */
    override suspend fun requestApi(params: ArrayMap<String, Any?>) =
        ApiFactory.apiService.getWithdrawLog(params["pageNo"].toString(), params["pageSize"].toString()).toListResult()
}
