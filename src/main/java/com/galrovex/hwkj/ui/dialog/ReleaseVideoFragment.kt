/*
 * Shows a bottom dialog at full screen width with two choices. Tapping tvDouyin passes 2 and
 * tapping tvKuaishou passes 3 to the listener, then the dialog dismisses. The close icon dismisses
 * without calling the listener. Back presses and outside touches never close it.
 */
package com.galrovex.hwkj.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.onClick
import com.example.base.utils.ScreenUtils
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.DialogReleaseVideoBinding

class ReleaseVideoFragment : DialogFragment() {
    lateinit var binding: DialogReleaseVideoBinding
    private var mOnBackListener: ((type: Int) -> Unit)? = null

    companion object {
        fun newInstance(): ReleaseVideoFragment {
            val args = Bundle()
            val fragment = ReleaseVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // 设置外部遮罩
        val params = dialog?.window?.attributes
        params?.dimAmount = 0.7f
        // Full screen width together with BOTTOM gravity pins the dialog to the bottom edge.
        // BottomDialogAnimation controls how it enters and leaves.
        params?.width = ScreenUtils.getScreenWidth()
        params?.gravity = Gravity.BOTTOM
        params?.windowAnimations = R.style.BottomDialogAnimation;
        dialog?.window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Clears the window's default background so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(
            R.layout.dialog_release_video, null
        )
        binding = DialogReleaseVideoBinding.bind(view)
        // Closing reports nothing to the listener, so the caller gets no callback in this case.
        binding.ivClose.onClick {
            dismiss()
        }
        binding.tvDouyin.onClick {
            // The listener runs before dismiss, while the fragment is still attached.
            mOnBackListener?.invoke(2)
            dismiss()
        }
        binding.tvKuaishou.onClick {
            mOnBackListener?.invoke(3)
            dismiss()
        }
        // DialogFragment applies its own flag to the dialog, so back does not close it either.
        isCancelable = false
        return Dialog(requireContext()).apply {
            setContentView(view)
            setCancelable(false) // 为true用户可以点击对话框外让对话框消失
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * The listener is optional. If it is never set, both choices only dismiss the dialog.
     */
    fun setOnSelectListener(listener: (type: Int) -> Unit) {
        mOnBackListener = listener
    }
}
