/*
 * Asks the user for a code and passes it to a caller-supplied callback. newInstance stores the
 * phone number in the arguments, and onCreateDialog binds the layout, shows the phone when it is
 * non-empty and wires both buttons. OK refuses an empty code with a toast; otherwise it passes the
 * text to the listener and dismisses. Cancel only dismisses. The dialog ignores back presses and
 * outside touches, is sized to 80% of the screen width and clears the Rx disposable when
 * dismissed.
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
import androidx.fragment.app.DialogFragment
import com.example.base.dialog.LoadingDialog
import com.example.base.extensions.click
import com.example.base.extensions.toast
import com.example.base.utils.ScreenUtils
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.DialogUpdateCodeBinding
import io.reactivex.rxjava3.disposables.Disposable

class UpdateCodeDialog : DialogFragment() {
    private val phone: String? by lazy {
        arguments?.getString("phone")
    }
    /**
     * Read with getInt, which yields 0 when the key is absent; it is null only when there are no
     * arguments at all.
     */
    private val smsType: Int? by lazy {
        arguments?.getInt("smsType")
    }
    private var mOnBackListener: ((String) -> Unit)? = null
    /**
     * Disposed in dismiss.
     */
    private var disposable: Disposable? = null
    var loadingDialog: LoadingDialog? = null
    override fun onStart() {
        super.onStart()
        var params = dialog?.window?.attributes
        params?.dimAmount = 0.7f
        params?.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        dialog?.window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Assigned in onCreateDialog; reading it before that throws.
     */
    lateinit var binding: DialogUpdateCodeBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_update_code, null)
        binding = DialogUpdateCodeBinding.bind(view)
        loadingDialog = LoadingDialog(requireContext())
        if (!TextUtils.isEmpty(phone)) {
            binding.tvPhone.text = phone
        }
        binding.tvCancel.click {
            dismiss()
        }
        binding.tvOk.click {
            // The text is not trimmed, so input made only of spaces passes this check.
            if (TextUtils.isEmpty(binding.edCode.text.toString())) {
                toast("请输入上级邀请码")
                return@click
            }
            // The code is passed before dismiss, so the listener runs while the dialog is still
            // showing.
            mOnBackListener?.let {
                it(binding.edCode.text.toString())
            }
            dismiss()
        }
        val dialog = Dialog(requireContext())
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        return dialog
    }
    override fun dismiss() {
        // super.dismiss runs first, then disposable is released; the safe call skips disposal when
        // no disposable was ever set.
        super.dismiss()
        disposable?.dispose()
    }
    fun setOnSelectListener(listener: ((String) -> Unit)) {
        this.mOnBackListener = listener
    }
    companion object {
        /**
         * Stores only the phone; smsType is never put in the Bundle here.
         */
        fun newInstance(phone: String): UpdateCodeDialog {
            val bundle = Bundle()
            val dialog = UpdateCodeDialog()
                bundle.putString("phone", phone)
            dialog.arguments = bundle
            return dialog
        }
    }
}
