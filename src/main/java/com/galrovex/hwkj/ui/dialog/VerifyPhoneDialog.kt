/*
 * Collects the SMS code sent to phone and asks the server, through checkPhoneCode with the phone
 * and smsType from newInstance, whether the code is right. A non-empty code shows the loading
 * dialog and launches the check on the main dispatcher. An accepted code goes to the listener and
 * closes the dialog. A rejected code toasts the server's message and leaves the dialog open for
 * another try, and network or parsing errors are only logged.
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
import com.example.base.utils.L
import com.example.base.utils.ScreenUtils
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.DialogVerifyPhoneBinding
import com.galrovex.hwkj.net.ApiFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Asks for the SMS code sent to phone and checks it with the server (checkPhoneCode); only a code
 * the server accepts reaches the listener.
 */
class VerifyPhoneDialog : DialogFragment() {
    private val phone: String? by lazy {
        arguments?.getString("phone")
    }
    private val smsType: Int by lazy {
        // getInt already returns 0 for a missing key; the ?: 0 only covers absent arguments.
        arguments?.getInt("smsType") ?: 0
    }
    private var mOnBackListener: ((String) -> Unit)? = null
    var loadingDialog: LoadingDialog? = null
    lateinit var binding: DialogVerifyPhoneBinding

    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        params?.dimAmount = 0.7f
        params?.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        dialog?.window?.attributes = params
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_verify_phone, null)
        binding = DialogVerifyPhoneBinding.bind(view)
        loadingDialog = LoadingDialog(requireContext())
        binding.tvPhone.text = "验证码已发送至 $phone"
        binding.tvCancel.click { dismiss() }
        binding.tvOk.click {
            val code = binding.edCode.text.toString()
            // A blank field stops here with a toast and sends nothing.
            if (TextUtils.isEmpty(code)) {
                toast("请输入验证码")
                return@click
            }
            checkCode(code)
        }
        val dialog = Dialog(requireContext())
        // Only 取消 or an accepted code closes the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        return dialog
    }

    private fun checkCode(code: String) {
        loadingDialog?.show()
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // phone.toString() sends the text "null" if the arguments carried no phone.
                val result = ApiFactory.apiService.checkPhoneCode(code, phone.toString(), smsType)
                if (result.status) {
                    // The listener runs before dismiss, while the fragment is still attached.
                    mOnBackListener?.invoke(code)
                    dismiss()
                } else {
                    toast(result.message)
                }
            } catch (e: Exception) {
                L.d(e)
            }
            // This is reached after acceptance, rejection or a caught exception, so the loading
            // dialog is hidden in each of those cases.
            loadingDialog?.dismiss()
        }
    }

    fun setOnSelectListener(listener: ((String) -> Unit)) {
        this.mOnBackListener = listener
    }

    companion object {
        fun newInstance(phone: String, smsType: Int): VerifyPhoneDialog {
            val dialog = VerifyPhoneDialog()
            dialog.arguments = Bundle().apply {
                putString("phone", phone)
                putInt("smsType", smsType)
            }
            return dialog
        }
    }
}
