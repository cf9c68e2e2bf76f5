/*
 * Shows a modal prompt whose title, body and button labels come from the arguments Bundle that
 * newInstance fills. onCreateDialog builds the Dialog from the inflated layout and sets each text
 * only when it is non-empty, so an empty value leaves the layout's own text in place. Tapping OK
 * runs the listener given to setOnSelectListener and then dismisses; Cancel only dismisses. If the
 * body contains 《, changeTxtColor turns two stretches of it into accent-colored links that open
 * BrowserActivity, and isActivateMember chooses which pair of pages they open. onStart and
 * onCreateView then set the window's size, dim and background.
 */
package com.galrovex.hwkj.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.example.base.browser.BrowserActivity
import com.example.base.utils.ScreenUtils
import com.galrovex.hwkj.R

class TipDialog : DialogFragment() {
    /**
     * Each lazy text is read from the arguments only once, on first use. A missing key or a null
     * value becomes "", which the isEmpty checks in onCreateDialog treat as "keep the layout
     * text".
     */
    private val titleTxt: String by lazy {
        arguments?.getString(TITLETXT) ?: ""
    }
    private val contentTxt: String by lazy {
        arguments?.getString(CONTENTTXT) ?: ""
    }
    private val cancelTxt: String by lazy {
        arguments?.getString(CANCELTXT) ?: ""
    }
    private val okTxt: String by lazy {
        arguments?.getString(OKTXT) ?: ""
    }
    /**
     * Nullable: it is null when there are no arguments. changeTxtColor compares it with true, so
     * null takes the else branch.
     */
    private val isActivateMember by lazy{
        arguments?.getBoolean(ISACTIVATEMEMBER)
    }
    /**
     * Kept only in this field and not in the arguments, so a listener must be set on each instance
     * before OK is tapped; without one, OK just dismisses.
     */
    private var mOnBackListener : (() -> Unit)? = null
    override fun onStart() {
        super.onStart()
        // Runs after onCreateDialog, so the window exists by now. The width is 80% of the screen
        // width, e.g. 1080 px gives 864 px. The changed attributes are assigned back to the window
        // so they take effect.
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
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the Dialog created below supplies the window it will
        // live in.
        val view = layoutInflater.inflate(R.layout.dialog_tip, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvOk = view.findViewById<TextView>(R.id.tv_ok)
        if(!TextUtils.isEmpty(titleTxt)){
            tvTitle.text = titleTxt
        }
        if(!TextUtils.isEmpty(contentTxt)){
            tvContent.text = contentTxt
        }
        if(!TextUtils.isEmpty(okTxt)){
            tvOk.text = okTxt
        }
        if(!TextUtils.isEmpty(cancelTxt)){
            tvCancel.text = cancelTxt
        }
        tvOk.setOnClickListener {
            mOnBackListener?.let { it() }
            dismiss()
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
        // Link styling runs only when 《 is present. This also guarantees that the indexOf and
        // lastIndexOf calls in changeTxtColor return a non-negative start.
        if (contentTxt.contains("《")) {
            changeTxtColor(tvContent)
        }
        // Together with the two Dialog flags below, this stops back presses and outside touches
        // from closing the dialog, so only the two buttons dismiss it.
        this.isCancelable = false
        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
    fun setOnSelectListener(listener: (() -> Unit)) {
        this.mOnBackListener = listener
    }
    /**
     * 改变协议字体颜色，并添加点击事件，实现跳转
     * @param tvContent
     */
    private fun changeTxtColor(tvContent: TextView) {
        // SpannableStringBuilder,用来构建以后要显示的内容
        val builder = SpannableStringBuilder()
        builder.append(contentTxt)
        // 改变关联文字字体颜色:
        if (isActivateMember == true) {
            // The first link starts at the first 《 and spans a fixed 8 characters. For example, an
            // index of 10 gives the range 10 to 18. setSpan needs that end to be no greater than
            // the text length.
            val user_start = contentTxt.indexOf("《")
            var user_end = 8
            val user_span: ClickableSpan = object : ClickableSpan() {
                // 点击后回调的方法
                override fun onClick(widget: View) {
                    // requireContext is called at click time, which works while the fragment is
                    // still attached.
                    BrowserActivity.start(
                        requireContext(), "会员服务协议",
                        "http://host.example/agreement/vipServer.html",
                        false
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // super applies the default link styling first; the lines after it then
                    // replace the color with colorAccent and remove the underline.
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                    ds.isUnderlineText = false // 去掉下划线
                }
            }
            builder.setSpan(user_span, user_start, user_start + user_end, 0)

            // 改变关联文字字体颜色:
            val privacy_start = contentTxt.lastIndexOf("《")
            // The second link starts at the last 《 and spans 6 characters. When the body has only
            // one 《, both links start at the same index.
            var privacy_end = 6
            val privacy_span: ClickableSpan = object : ClickableSpan() {
                // 点击后回调的方法
                override fun onClick(widget: View) {
                    BrowserActivity.start(
                        requireContext(), "用户协议",
                        "http://host.example/agreement/user.html",
                        false
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                    ds.isUnderlineText = false // 去掉下划线
                }
            }
            builder.setSpan(privacy_span, privacy_start, privacy_start + privacy_end, 0)
            // Without LinkMovementMethod, touches on the TextView would never reach the spans'
            // onClick.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            // SPANNABLE keeps the spans attached to the text that the TextView stores.
            tvContent.setText(builder, TextView.BufferType.SPANNABLE)
        }else{
            val user_start = contentTxt.indexOf("《")
            // This branch uses 6 characters for both links, so both ranges end 6 characters after
            // their 《.
            var user_end = 6
            val user_span: ClickableSpan = object : ClickableSpan() {
                // 点击后回调的方法
                override fun onClick(widget: View) {
                    BrowserActivity.start(
                        requireContext(), "用户协议",
                        "http://host.example/agreement/user.html",
                        false
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                    ds.isUnderlineText = false // 去掉下划线
                }
            }
            builder.setSpan(user_span, user_start, user_start + user_end, 0)

            //privacy_policy 改变关联文字字体颜色:
            val privacy_start = contentTxt.lastIndexOf("《")
            var privacy_end = 6
            val privacy_span: ClickableSpan = object : ClickableSpan() {
                // 点击后回调的方法
                override fun onClick(widget: View) {
                    BrowserActivity.start(
                        requireContext(), "隐私政策",
                        "http://host.example/agreement/privacy.html",
                        false
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
                    ds.isUnderlineText = false // 去掉下划线
                }
            }
            builder.setSpan(privacy_span, privacy_start, privacy_start + privacy_end, 0)
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.setText(builder, TextView.BufferType.SPANNABLE)
        }
    }
    companion object{

        private const val TITLETXT = "title_txt"
        private const val CONTENTTXT = "content_txt"
        private const val CANCELTXT = "cancel_txt"
        private const val OKTXT = "ok_txt"
        private const val ISACTIVATEMEMBER = "isActivateMember"
        /**
         * Every argument is optional. Null strings are stored as null and read back as "" by the
         * lazy fields, and isActivateMember defaults to false, which selects the else branch in
         * changeTxtColor.
         */
        fun newInstance(
            titleTxt: String? = null,
            contentTxt: String? = null,
            cancelTxt: String? = null,
            okTxt: String? = null,
            isActivateMember: Boolean = false
        ): TipDialog {
            val bundle = Bundle()
            bundle.putString(TITLETXT, titleTxt)
            bundle.putString(CONTENTTXT, contentTxt)
            bundle.putString(CANCELTXT, cancelTxt)
            bundle.putString(OKTXT, okTxt)
            bundle.putBoolean(ISACTIVATEMEMBER, isActivateMember)
            return TipDialog().apply {
                arguments = bundle
            }
        }
    }
}
