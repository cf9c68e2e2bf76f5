package com.example.base.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.example.base.utils.L

/**
 * A paged list for ListFragment. loadData puts pageNo and pageSize (as Strings) into params, calls
 * requestApi and posts the page on listEvent; a page as long as pageSize means there may be a next one.
 * Subclasses override requestApi with the request of their screen.
 */
abstract class ListViewModel<T> : BaseViewModel() {
    val params = ArrayMap<String, Any?>()

    /** The same map as params. */
    val filters: ArrayMap<String, Any?>
        get() = params

    var pageNo = 1
    var pageSize = 10

    /** The adapter's data (ListFragment hands this list to its adapter). */
    val listData: MutableList<T> = mutableListOf()

    val listEvent = MutableLiveData<PageData<T>>()

    open suspend fun requestApi(params: ArrayMap<String, Any?>): Result<List<T>> =
        throw NotImplementedError("${javaClass.name} has no requestApi")

    fun loadData() {
        params["pageNo"] = pageNo.toString()
        params["pageSize"] = pageSize.toString()
        launchOnUiTryCatch({
            val list = requestApi(params).getOrThrow()
            listEvent.value = PageData(list.toMutableList(), list.size >= pageSize)
        }, {
            L.d(it)
            listEvent.value = PageData(mutableListOf(), false)
        })
    }
}

class PageData<T>(val list: MutableList<T>, private val next: Boolean) {
    fun hasNext() = next
}
