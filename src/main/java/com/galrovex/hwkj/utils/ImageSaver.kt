package com.galrovex.hwkj.utils

import android.app.Activity
import android.provider.MediaStore
import java.io.File

/**
 * Copies an image file into the system gallery.
 */
class ImageSaver(private val activity: Activity) {
    fun saveImageToGallery(path: String) {
        MediaStore.Images.Media.insertImage(activity.contentResolver, path, File(path).name, null)
    }
}
