package com.galrovex.hwkj.ui.home.material.item

import androidx.collection.ArrayMap
import com.example.base.viewmodel.ListViewModel
import com.galrovex.hwkj.entity.ProductEntity
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.net.model.toListResult

class MaterialItemViewModel : ListViewModel<ProductEntity>() {

    override suspend fun requestApi(params: ArrayMap<String, Any?>): Result<List<ProductEntity>> {
        // Every param but the sort is interpolated, so a missing key is sent as the text "null".
        // The sort is sent only once a sort button has set it. The first argument is always empty.
        return ApiFactory.apiService.productList(
            "",
            "${params["pageNo"]}",
            "${params["pageSize"]}",
            "${params["productTypeId"]}",
            "${params["queryType"]}",
            params["orderBy"]?.toString(),
            params["orderByType"]?.toString()
        ).toListResult()
    }

}
