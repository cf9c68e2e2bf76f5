/*
 * Shows a payment confirmation dialog for a VIP plan, built entirely from fragment arguments: plan
 * name, price, days, and parallel lists of payment codes and display names. onCreateDialog fills
 * the text fields and inflates one row per payment code, tagging each row with its code. Tapping a
 * row sets selectedCode, then updateSelection redraws every row. The confirm button hands
 * selectedCode to onPaySelected and closes the dialog. onStart later sizes the window to a share
 * of the real screen width and sets its dim.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.DialogVipPayBinding

import java.util.Locale

import com.example.base.extensions.onClick
import com.example.base.utils.Utils

class VipPayDialog : DialogFragment() {

    lateinit var binding: DialogVipPayBinding
    /**
     * Filled from arguments in onCreateDialog; payNames is matched to payCodes by index.
     */
    val payCodes = ArrayList<String>()
    val payNames = ArrayList<String>()
    var selectedCode: String = ""
    /**
     * Set by the caller before the user confirms; if it is left null, confirming only dismisses.
     */
    var onPaySelected: ((String) -> Unit)? = null

    /**
     * Relies on each row's tag holding its payment code, so rows are compared by tag, not by
     * index. Exactly one row looks selected when selectedCode matches a code, and none otherwise.
     */
    fun updateSelection() {
        for (index in 0 until binding.layout.childCount) {
            val view = binding.layout.getChildAt(index)
            val isSelected = view.tag == selectedCode
            view.setBackgroundResource(
                if (isSelected) R.drawable.shape_fff0f2_10 else R.drawable.shape_fff7f7_10
            )
            val img = view.findViewById<ImageView>(R.id.img_select)
            img.setImageResource(
                if (isSelected) R.drawable.icon_pay_selected else R.drawable.icon_pay_unselected
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_vip_pay, null)
        binding = DialogVipPayBinding.bind(view)

        val args = requireArguments()
        val mealName: String = args.getString("meal_name") ?: ""
        val price: Double = args.getDouble("price")
        val days: Int = args.getInt("days")

        payCodes += args.getStringArrayList("pay_codes") ?: emptyList()
        payNames += args.getStringArrayList("pay_names") ?: emptyList()

        // Whole prices drop their decimals, e.g. 30.0 shows as 30, while 29.9 is padded to 29.90.
        val priceStr = if (price % 1.0 == 0.0) {
            price.toInt().toString()
        } else {
            String.format(Locale.CHINA, "%.2f", price)
        }

        binding.textView3.text = mealName
        binding.textView4.text = "¥$priceStr"
        // Only 1 to 3650 days prints a day count; 0, negatives or larger values fall back to the
        // open-ended label.
        binding.textView2.text = if (days in 1..<3651) {
            "$days 天（可叠加）"
        } else {
            "长期有效"
        }

        binding.payButton.text = "确认支付 ¥$priceStr"

        selectedCode = args.getString("selected") ?: ""
        // An absent or empty preselection falls back to the first code, or stays empty when no
        // codes were passed.
        if (selectedCode.isEmpty()) selectedCode = payCodes.firstOrNull() ?: ""
        // 渲染支付方式列表
        binding.layout.removeAllViews()
        val inflater = layoutInflater
        for ((index, code) in payCodes.withIndex()) {
            val payView = inflater.inflate(R.layout.item_pay_channel, binding.layout, false)
            payView.tag = code
            val imgPayIcon = payView.findViewById<ImageView>(R.id.img_pay_icon)
            val iconRes = when (code) {
                "wechat_app" -> R.mipmap.icon_pay_wechat
                "alipay_app" -> R.mipmap.icon_pay_alipay
                else -> R.mipmap.icon_pay_wechat
            }
            imgPayIcon.setImageResource(iconRes)
            payView.findViewById<TextView>(R.id.tv_pay_name).text =
                payNames.getOrNull(index) ?: code
            (payView.layoutParams as? LinearLayout.LayoutParams)?.apply {
                // The last row loses its bottom margin so the list ends flush; the params are
                // reassigned so the change takes effect.
                bottomMargin = if (index == payCodes.size - 1) 0 else bottomMargin
                payView.layoutParams = this
            }
            payView.onClick {
                selectedCode = code
                updateSelection()
            }
            binding.layout.addView(payView)
        }
        // This initial pass styles the preselected row before any tap.
        updateSelection()

        binding.payButton.onClick {
            onPaySelected?.invoke(selectedCode)
            dismiss()
        }
        binding.image.onClick { dismiss() }

        return Dialog(requireContext()).apply {
            setContentView(view)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        val lp = dialogWindow?.attributes
        lp?.dimAmount = 0.6f
        if (lp != null) {
            val context: Context = Utils.getApp()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            // real screen width, or -1 when the window service is unavailable
            val screenWidth = if (windowManager == null) {
                -1
            } else {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                point.x
            }
            // The width becomes 86% of the real screen width, e.g. 1080 px gives 928.
            lp.width = (screenWidth * 0.86).toInt()
        }
        dialogWindow?.attributes = lp
    }
}
