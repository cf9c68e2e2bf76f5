/*
 * Shows a non-cancelable dialog with text passed through newInstance under the "content" key, and
 * hands the tvOk tap to a caller-supplied listener. The dialog never dismisses itself on tvOk, so
 * the listener set with setOnSelectListener has to close it if needed.
 */
package com.galrovex.hwkj.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.onClick
import com.example.base.utils.ScreenUtils
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.DialogSolicitationBinding

class SolicitationDialog : DialogFragment() {
    lateinit var binding: DialogSolicitationBinding
    private var mOnBackListener: (() -> Unit)? = null
    /**
     * This is read lazily on first use in onCreateDialog. It is null when the fragment has no
     * arguments.
     */
    private val content by lazy {
        arguments?.getString("content")
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.dimAmount = 0.7f
        // The dialog is 80% of the screen width, with the background dimmed to 0.7.
        layoutParams?.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        dialog?.window?.attributes = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view: View = layoutInflater.inflate(R.layout.dialog_solicitation, null)
        binding = DialogSolicitationBinding.bind(view)
        // If content is null or empty, tvContent keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(content)){
            binding.tvContent.text=content
        }

        // The listener is looked up at click time, so it can be set after the dialog is created.
        // If none is set, the tap does nothing.
        binding.tvOk.onClick { mOnBackListener?.invoke() }
        // With cancellation disabled here and on the Dialog, back and outside touches are ignored,
        // and closing depends on the listener.
        this.isCancelable = false
        val dialog: Dialog = Dialog(requireContext())
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }


    companion object {
        fun newInstance(content: String): SolicitationDialog {
            val bundle = Bundle()
            val dialog = SolicitationDialog()
            bundle.putString("content", content)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * 接口回调传值
     */
    fun setOnSelectListener(listener: () -> Unit) {
        this.mOnBackListener = listener
    }

}
