package com.example.base.utils

object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(): Int = Utils.app.resources.displayMetrics.widthPixels
}
