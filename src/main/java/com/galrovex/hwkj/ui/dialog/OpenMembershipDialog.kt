/*
 * Shows a fixed-width, non-cancelable membership prompt whose view is inflated and wired in
 * onCreateDialog, then dimmed and sized in onStart once the window exists. The submit button sends
 * a logged-in user to VipFragment inside PublicActivity. Otherwise it saves the intentVip flag and
 * opens LoginActivity. Either way the dialog closes. The close button reports 0 to the listener
 * registered through setOnSelectListener before dismissing.
 */
package com.galrovex.hwkj.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.onClick
import com.example.base.utils.MMKVUtils
import com.example.base.utils.ScreenUtils
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.LoginActivity
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.DialogMembershipBinding
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.ui.mine.vip.VipFragment

class OpenMembershipDialog : DialogFragment() {
    private var mOnBackListener: ((Int) -> Unit)? = null

    companion object {
        /**
         * Factory that attaches an empty arguments Bundle, so callers pass no parameters.
         */
        fun newInstance(): OpenMembershipDialog {
            val args = Bundle()
            val fragment = OpenMembershipDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        val layoutParams = dialog?.window?.attributes
        // 设置背景昏暗度
        layoutParams?.dimAmount = 0.7f
        // Width is 80% of the screen width, truncated to an int; for example, 1080 px gives 864
        // px.
        layoutParams?.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        dialog?.window?.attributes = layoutParams
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the window background so only the inflated layout's own drawable shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_membership, null)
        binding = DialogMembershipBinding.bind(view)
        binding.submitBtn.onClick {
            // Logged out: LoginFragment opens VipFragment after the login when intentVip is set.
            if (LoginGlobalManager.isLogin) {
                PublicActivity.start(requireContext(), VipFragment::class.java)
            } else {
                MMKVUtils.put("intentVip", true)
                LoginActivity.start(requireActivity())
            }
            dismiss()
        }
        binding.ivClose.onClick {
            mOnBackListener?.invoke(0)
            dismiss()
        }
        // Cancel is blocked on both the fragment and the Dialog, so back presses and outside taps
        // do nothing and only the two buttons dismiss.
        isCancelable = false
        return Dialog(requireContext()).apply {
            setContentView(view)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    lateinit var binding: DialogMembershipBinding

    fun setOnSelectListener(listener: (Int) -> Unit) {
        mOnBackListener = listener
    }
}
