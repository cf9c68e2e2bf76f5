/*
 * A dialog for choosing a photo source, offering camera and gallery options. At construction it
 * creates a cache file with a random name and a FileProvider Uri for it. It then registers three
 * result launchers: one takes a picture into that Uri, one picks content by MIME type, and one
 * crops. The dialog view itself only wires click listeners onto the two options.
 */
package com.example.base.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.navigation.b_2
import com.example.base.MvvmApplication
import com.example.base.R
import com.example.base.utils.Utils
import support.CropOptions
import support.CropResultCallback
import support.GalleryClickListener
import support.GetContentCallback
import support.PhotoLazyInitializer
import support.TakePictureCallback
import java.io.File
import java.util.UUID

// 未初始化时抛出异常
private fun requireApp(): MvvmApplication =
    Utils.getApp()

class SelectPhotoDialogFragment : DialogFragment() {
    // Kotlin's lazy runs the initializer once, on the first read of value, and is synchronized by
    // default.
    val lazyHelper = lazy(PhotoLazyInitializer(0, this))

    val photoUri: Uri
    val takePictureLauncher: ActivityResultLauncher<Uri>
    val pickImageLauncher: ActivityResultLauncher<String>
    val cropImageLauncher: ActivityResultLauncher<CropOptions>

    // Launchers must be registered before the fragment is created, so this is done at
    // construction. It also means the application must be initialized before any instance is
    // built, including a recreated one, or requireApp throws.
    init {
        // 选择相机图片
        val file = File(requireApp().externalCacheDir, "${UUID.randomUUID()}.jpg")
        // The authority is packageName plus ".fileProvider" and has to match the app's declared
        // provider; the UUID name keeps each instance's file separate.
        photoUri = FileProvider.getUriForFile(requireApp(), "${requireApp().packageName}.fileProvider", file)
        takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), TakePictureCallback(0, this))

        // 选择相册图片
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), GetContentCallback(this))

        // 裁剪图片
        cropImageLauncher = registerForActivityResult(CropImageContract(), CropResultCallback(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = View.inflate(requireContext(), R.layout.mvvm_dialog_select_photo, null)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        view.findViewById<TextView>(R.id.tvCamera).setOnClickListener(b_2(1, this))
        view.findViewById<TextView>(R.id.tvGallery).setOnClickListener(GalleryClickListener(0, this))
        return builder.create()
    }
}
