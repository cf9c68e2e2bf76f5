package com.example.base.utils

import android.app.Application
import com.example.base.MvvmApplication

/**
 * The app-wide Application, which MvvmApplication.onCreate stores in application.
 */
object Utils {
    @JvmStatic
    var application: MvvmApplication? = null

    @get:JvmName("app")
    val app: Application
        get() = getApp()

    @JvmStatic
    fun getApp(): MvvmApplication = application ?: throw RuntimeException("Utils::Init::Invoke init(context) first!")
}
