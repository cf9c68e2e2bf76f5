/*
 * Builds one Retrofit client for ApiService at construction: an OkHttp client with 60-second
 * limits and request then response interceptors, a lenient Gson converter with a custom type
 * adapter factory, and an RxJava2 call adapter; callers get it through getApiService.
 */
package com.galrovex.hwkj.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * @Description ApiService工具类
 */
class HttpRetrofit {
    companion object {
        private const val DEFAULT_TIMEOUT = 60L
    }

    private val apiService: ApiService

    init {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        // callTimeout bounds the whole call, so a slow response fails after 60 seconds even while
        // each read makes progress.
        builder.callTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        // 设置请求拦截器
        builder.addInterceptor(RequestInterceptor())
        // 设置响应拦截器
        builder.addInterceptor(ResponseInterceptor())

        val gson: Gson = GsonBuilder().setLenient().registerTypeAdapterFactory(MyTypeAdapterFactory()).create()
        // The base URL comes from the hwkj.api.url system property, with a fallback when unset.
        apiService = Retrofit
            .Builder()
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(System.getProperty("hwkj.api.url", "https://video.example/"))
            .build()
            .create(ApiService::class.java)
    }

    fun getApiService(): ApiService {
        return apiService
    }


}
