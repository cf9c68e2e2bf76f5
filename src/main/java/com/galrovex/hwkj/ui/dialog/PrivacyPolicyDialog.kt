/*
 * Presents a non-cancelable privacy consent dialog whose body text gets two tappable links that
 * open agreement pages in BrowserActivity. onCreateDialog inflates the layout, assigns binding and
 * wires the buttons, then calls changeTxtColor, which needs binding already set. Agreeing stores
 * isAgree as true and reports 1. Disagreeing reports 0 without writing the flag. Both paths
 * dismiss, and the listener is optional because each call is null-safe.
 */
package com.galrovex.hwkj.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.example.base.browser.BrowserActivity
import com.example.base.utils.MMKVUtils
import com.example.base.utils.ScreenUtils
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.DialogPrivacyPolicyBinding

class PrivacyPolicyDialog : DialogFragment() {
    private var mOnBackListener: ((Int) -> Unit)? = null


    override fun onStart() {
        super.onStart()
        val layoutParams = dialog?.window?.attributes
        // 设置背景昏暗度
        layoutParams?.dimAmount = 0.7f
        // Sizing runs in onStart, after the dialog and its window exist; width is 80% of the
        // screen width, so 720 px gives 576 px.
        layoutParams?.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        dialog?.window?.attributes = layoutParams
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_privacy_policy, null)
        binding = DialogPrivacyPolicyBinding.bind(view)
        binding.nextBtn.setOnClickListener {
            MMKVUtils.put("isAgree", true)
            mOnBackListener?.invoke(1)
            dismiss()
        }
        binding.tvDisagree.setOnClickListener {
            mOnBackListener?.invoke(0)
            dismiss()
        }
        changeTxtColor()
        // Both the fragment and the Dialog are made non-cancelable, so the user must press one of
        // the two buttons.
        isCancelable = false
        return Dialog(requireContext()).apply {
            setContentView(view)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Assigned in onCreateDialog; because it is lateinit, reading it earlier throws.
     */
    lateinit var binding: DialogPrivacyPolicyBinding

    fun setOnSelectListener(listener: (Int) -> Unit) {
        mOnBackListener = listener
    }

    private fun changeTxtColor() {
        val content = getString(R.string.pro_content)
        val builder = SpannableStringBuilder()
        builder.append(content)
        // Assumes the text contains 《 with at least six characters from it onward; the first link
        // spans those six characters.
        val index = content.indexOf("《")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                BrowserActivity.start(requireContext(), "用户协议", "http://app.example/agreement/user.html", false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                ds.isUnderlineText = false
            }
        }, index, index + 6, 0)
        // The second link starts at the last 《, so the text is expected to hold two of them; it
        // also spans six characters.
        val index1 = content.lastIndexOf("《")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                BrowserActivity.start(requireContext(), "隐私政策", "http://app.example/agreement/privacy.html", false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                ds.isUnderlineText = false
            }
        }, index1, index1 + 6, 0)
        // LinkMovementMethod routes taps on the TextView to the ClickableSpans; without it the
        // links would only look colored.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.setText(builder, TextView.BufferType.SPANNABLE)
    }
}
