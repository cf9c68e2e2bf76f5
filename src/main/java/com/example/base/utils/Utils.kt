package com.example.base.utils

import android.app.Application
import kotlinx.coroutines.c1

/**
 * The app-wide Application, which MvvmApplication.onCreate stores in c1.e.
 */
object Utils {
    @get:JvmName("app")
    val app: Application
        get() = getApp()

    @JvmStatic
    fun getApp(): Application = c1.e ?: throw RuntimeException("Utils::Init::Invoke init(context) first!")
}
