/*
 * Shows a non-cancelable dialog built from an inflated binding whose two buttons get click
 * listeners, then sizes its window once it starts. onCreateDialog builds the content and wires the
 * buttons; onStart, which runs after the dialog exists, dims the background and caps the width.
 */
package com.galrovex.hwkj.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.onClick
import com.example.base.utils.Utils
import com.galrovex.hwkj.databinding.DialogAiMarkBinding

class AiMarkDialog : DialogFragment() {
    private lateinit var binding: DialogAiMarkBinding

    var confirmCallback: ((Boolean) -> Unit)? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogAiMarkBinding.inflate(layoutInflater)
        // Disabled on both the fragment and the dialog, so neither back press nor outside taps
        // dismiss it.
        isCancelable = false
        val dialog = Dialog(requireContext())
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        binding.firstButton.onClick { dismiss() }
        binding.secondButton.onClick {
            confirmCallback?.invoke(true)
            dismiss()
        }
        return dialog
    }
    override fun onStart() {
        super.onStart()
        val windowParams = dialog?.window?.attributes
        windowParams?.dimAmount = 0.7f
        // Target width is 288 dp in pixels, capped at 85% of the real screen width: at density 3
        // that is 864 px, and on a 1080 px screen the cap is 918, so 864 wins.
        val width = (288 * resources.displayMetrics.density).toInt()
        if (windowParams != null) {
            val context: Context = Utils.getApp()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            // Real screen width, or -1 when the window service is unavailable
            val screenWidth = if (windowManager == null) {
                -1
            } else {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                point.x
            }
            windowParams.width = minOf(width, (screenWidth * 0.85).toInt())
        }
        // Writing the attributes back applies the dim and width changes.
        dialog?.window?.setAttributes(windowParams)
    }

    companion object {
        const val MODE_NONE = 0
    }
}
