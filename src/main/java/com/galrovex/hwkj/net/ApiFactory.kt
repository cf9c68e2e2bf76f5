/*
 * Creates the API service lazily, once, under a lock, then reuses it.
 */
package com.galrovex.hwkj.net

object ApiFactory {

    @get:JvmName("apiService")
    val apiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpRetrofit().getApiService() }

    fun getApiService() = apiService

}
