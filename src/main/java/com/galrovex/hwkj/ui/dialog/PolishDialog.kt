/*
 * Shows a non-cancelable progress dialog with a fixed message that closes itself once its
 * main-thread job runs. It also offers a lazily built ClipPasteDialog whose accepted text is
 * reported through resultCallback. onCreateDialog starts the job and keeps it in requestJob.
 * dismiss cancels any pending job before closing, and the job clears requestJob before calling
 * dismiss so that it does not cancel itself. onStart sizes the window to a fraction of the screen
 * width.
 */
package com.galrovex.hwkj.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.example.base.utils.Utils
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.DialogPolishBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PolishDialog: DialogFragment(){

    companion object{
        const val positiveFlag = 0
    }
    /**
     * The ClipPasteDialog is built only on the first access of clipPasteDialog. Its callback forwards
     * text only for the positive flag with non-empty content, wrapping it in a fixed prefix and
     * parentheses before handing it to resultCallback.
     */
    private val clipPasteDialog = lazy {
        ClipPasteDialog().apply {
            positiveClick = { flag, content ->
                if (flag == ClipPasteDialog.positiveFlag && content.isNotEmpty()){
                    resultCallback?.invoke("相似品牌($content)")
                }
            }
        }
    }

    var resultCallback : ((String) -> Unit)? = null
    /**
     * Holds the launched job until it runs or the dialog is dismissed.
     */
    private var requestJob : Job? = null

    /**
     * Cancelling first stops a job that has not yet run from calling dismiss a second time.
     */
    override fun dismiss() {
        requestJob?.cancel()
        super.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_polish, null)
        val binding = DialogPolishBinding.bind(view)
        binding.textView.text = "正在为商品生成分镜提示词，请稍候"
        // Dispatchers.Main queues the block, so it runs after onCreateDialog has returned; isAdded
        // skips the dismiss if the fragment was already removed.
        requestJob = CoroutineScope(Dispatchers.Main).launch {
            if (isAdded){
                requestJob = null
                dismiss()
            }
        }

        // Both the fragment flag and the dialog's own flags are set, so neither the back key nor a
        // tap outside closes the dialog.
        isCancelable = false
        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val attr = dialog?.window?.attributes
        attr?.run {
            dimAmount = 0.8f
            // real screen width, -1 when no window manager is available
            val appContext = Utils.getApp()
            val windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val screenWidth = if (windowManager == null) {
                -1
            } else {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                point.x
            }
            // For a 1080-pixel screen this gives (1080 * 0.84).toInt() = 907; height and gravity
            // are not changed here.
            width = (screenWidth * 0.84).toInt()
        }
        dialog?.window?.attributes = attr
    }
}
