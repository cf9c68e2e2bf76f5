/*
 * Shows a non-cancelable tip dialog that lets the user agree, disagree or tap an inline link, and
 * reports each choice through the optional listener. Agreeing stores isAgree as true and reports
 * 1, disagreeing stores it as false and reports 0, and the link reports 2. All three close the
 * dialog. The link is built in changeTxtColor, which onCreateDialog calls after binding is
 * assigned.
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
import com.example.base.utils.MMKVUtils
import com.example.base.utils.ScreenUtils
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.DialogPrivacyTipBinding

class PrivacyTipDialog : DialogFragment() {
    private var mOnBackListener: ((Int) -> Unit)? = null

    override fun onStart() {
        super.onStart()
        val layoutParams = dialog?.window?.attributes
        // 设置背景昏暗度
        layoutParams?.dimAmount = 0.7f
        layoutParams?.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
        dialog?.window?.attributes = layoutParams
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_privacy_tip, null)
        binding = DialogPrivacyTipBinding.bind(view)
        binding.nextBtn.setOnClickListener {
            MMKVUtils.put("isAgree", true)
            mOnBackListener?.invoke(1)
            dismiss()
        }
        binding.tvDisagree.setOnClickListener {
            // Unlike the agree path, this writes the flag explicitly as false, so a previously
            // stored true is overwritten.
            MMKVUtils.put("isAgree", false)
            mOnBackListener?.invoke(0)
            dismiss()
        }
        changeTxtColor()
        isCancelable = false
        return Dialog(requireContext()).apply {
            setContentView(view)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    lateinit var binding: DialogPrivacyTipBinding

    fun setOnSelectListener(listener: (Int) -> Unit) {
        mOnBackListener = listener
    }

    private fun changeTxtColor() {
        val content = getString(R.string.warm_tip_content)
        val builder = SpannableStringBuilder()
        builder.append(content)
        // The clickable range starts at the first 个 and covers eight characters, so the text must
        // contain 个 with that many characters from it onward.
        val index = content.indexOf("个")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Code 2 leaves opening the linked content to the listener; the dialog itself only
                // dismisses.
                mOnBackListener?.invoke(2)
                dismiss()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the link in the accent color without the default underline.
                ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                ds.isUnderlineText = false
            }
        }, index, index + 8, 0)
        // Needed so that taps on the span reach its onClick.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.setText(builder, TextView.BufferType.SPANNABLE)
    }
}
