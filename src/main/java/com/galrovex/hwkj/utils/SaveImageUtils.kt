package com.galrovex.hwkj.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.View
import com.example.base.extensions.toast

object SaveImageUtils {
    /** Puts the bitmap into the system gallery and tells the user how it went. */
    fun saveImage(activity: Activity, bmp: Bitmap) {
        val uri = MediaStore.Images.Media.insertImage(activity.contentResolver, bmp, "invite_${System.currentTimeMillis()}", null)
        toast(if (uri != null) "保存成功" else "保存失败")
    }

    /** The view as drawn on screen. */
    fun createBitmapFromView(view: View): Bitmap {
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        return bmp
    }
}
