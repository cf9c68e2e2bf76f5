/*
 * Gives the product list a ListViewModel whose requestApi override receives the request parameter
 * map and returns a Result of ProductEntity rows.
 */
package com.galrovex.hwkj.ui.scissors.item

import androidx.collection.ArrayMap
import com.example.base.viewmodel.ListViewModel
import com.galrovex.hwkj.entity.ProductEntity

class ScissorsItemViewModel : ListViewModel<ProductEntity>() {

    override suspend fun requestApi(params: ArrayMap<String, Any?>): Result<List<ProductEntity>> {
        val data: Result<List<ProductEntity>>? = null
        return data!!
    }
}
