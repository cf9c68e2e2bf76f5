/*
 * A loading dialog that can't be cancelled and has no title bar. It sits at the top of the screen
 * and is pushed down by a vertical margin; setMessage fills its message text and shows it.
 */
package com.example.base.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import com.example.base.R

/**
 * Description : 加载等待框
 */
class LoadingDialog(context: Context?) : AppCompatDialog(context!!) {
    init {
        setCancelable(false)
        // Must be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.mvvm_dialog_loading)
        window?.setGravity(Gravity.TOP)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val attributes = window?.attributes
        // With top gravity, 0.40f moves the dialog down by 40% of the screen height.
        attributes?.verticalMargin = 0.40f
        window?.setAttributes(attributes)
    }

    fun setMessage(msg: String) {
        findViewById<TextView>(R.id.tvMessage)?.apply {
            isVisible = true
            text = msg
        }
    }
}
