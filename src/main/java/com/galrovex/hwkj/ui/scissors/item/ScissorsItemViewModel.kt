package com.galrovex.hwkj.ui.scissors.item

import androidx.collection.ArrayMap
import com.example.base.viewmodel.ListViewModel

/**
 * Backs the scissors item list; only requestApi is overridden here.
 */
class ScissorsItemViewModel : ListViewModel() {

    override suspend fun requestApi(params: ArrayMap<*, *>?): Result<Any> {
        val data: Result<Any>? = null
        return data!!
    }
}
