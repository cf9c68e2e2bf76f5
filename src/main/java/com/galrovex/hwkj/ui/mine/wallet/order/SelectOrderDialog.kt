/*
 * Shows a full-width, bottom-anchored order filter form and hands the chosen filter back through a
 * single six-string callback. newInstance packs the starting values into arguments; onCreateDialog
 * inflates the layout, then initView copies the arguments into fields, initData pushes those
 * fields into the widgets, and initListener wires widget changes back into the fields. Radio
 * groups update orderStatus and meal as the user taps, while times and phone numbers are read
 * straight from the views when OK is pressed. The callback must be registered with
 * setOnSelectListener, or both OK and reset just close the dialog without reporting anything.
 */
package com.galrovex.hwkj.ui.mine.wallet.order

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.gone
import com.example.base.extensions.visible
import com.example.base.utils.ScreenUtils
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.DialogSelectOrderBinding
import com.galrovex.hwkj.utils.DayCallback
import com.galrovex.hwkj.utils.UIUtils

class SelectOrderDialog : DialogFragment() {
    lateinit var binding: DialogSelectOrderBinding
    private var memberType: Int = 0
    private var startTime: String = ""
    private var endTime: String = ""
    private var phone: String = ""
    private var parentPhone: String = ""
    private var orderStatus: String = ""
    private var meal: String = ""
    /**
     * Callback arguments, in order: start time, end time, phone, parent phone, orderStatus, meal.
     * It stays null until setOnSelectListener is called, and the safe-call invokes then do
     * nothing.
     */
    private var mOnBackListener: ((String, String, String, String, String, String) -> Unit)? = null

    companion object {
        fun newInstance(
            memberType: Int,
            startTime: String,
            endTime: String,
            phone: String,
            parentPhone: String,
            orderStatus: String,
            meal: String
        ): SelectOrderDialog {
            // Keys must match the ones initView reads back exactly, since a missing string key
            // there ends in a null-assertion crash.
            val bundle = Bundle()
            bundle.putInt("memberType", memberType)
            bundle.putString("startTime", startTime)
            bundle.putString("endTime", endTime)
            bundle.putString("phone", phone)
            bundle.putString("parentPhone", parentPhone)
            bundle.putString("orderStatus", orderStatus)
            bundle.putString("meal", meal)
            return SelectOrderDialog().apply { arguments = bundle }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the window exists. It gives the dialog the full screen width, pins
        // it to the bottom, and dims what lies behind it by 0.7. If the window has no attributes,
        // the return@let leaves the window unchanged.
        dialog?.window?.let {
            val lp = it.attributes ?: return@let
            lp.dimAmount = 0.7f
            lp.width = ScreenUtils.getScreenWidth()
            lp.gravity = Gravity.BOTTOM
            lp.windowAnimations = R.style.BottomDialogAnimation
            it.attributes = lp
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Clears the dialog window's own background, so only what the inflated layout draws shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * initView must run before initData, because initData reads the fields that initView fills.
     * With isCancelable false, back presses and outside taps are ignored, so only ivClose, reset
     * and OK can close the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val view = layoutInflater.inflate(R.layout.dialog_select_order, null)
        binding = DialogSelectOrderBinding.bind(view)
        initView()
        initData()
        initListener()
        isCancelable = false
        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        return dialog
    }

    private fun initView() {
        // The arguments and every string key are force-unwrapped, so creating this dialog without
        // newInstance throws here.
        arguments!!.apply {
            memberType = getInt("memberType")

            startTime = getString("startTime")!!
            endTime = getString("endTime")!!
            phone = getString("phone")!!
            parentPhone = getString("parentPhone")!!
            orderStatus = getString("orderStatus")!!
            meal = getString("meal")!!
        }
    }

    private fun initData() {
        // A memberType of 4 hides the whole parent-phone row, clear icon included. Any other value
        // shows it.
        if (memberType == 4) {
            binding.tvParentPhone.gone()
            binding.edParentPhone.gone()
            binding.ivClearParentPhone.gone()
        } else {
            binding.tvParentPhone.visible()
            binding.edParentPhone.visible()
            binding.ivClearParentPhone.visible()
        }

        // Empty values skip the assignment, so the layout's own text stays in place.
        if (!TextUtils.isEmpty(startTime)) binding.tvStartTime.text = startTime//起始时间
        if (!TextUtils.isEmpty(endTime)) binding.tvEndTime.text = endTime//结束时间
        if (!TextUtils.isEmpty(phone)) binding.edPhone.setText(phone)//会员手机号
        if (!TextUtils.isEmpty(parentPhone)) binding.edParentPhone.setText(parentPhone)//注册人手机号
        // A value outside the listed cases checks no button in this group, leaving the layout's
        // default choice.
        when (orderStatus) {
            "" -> {
                binding.radio1.isChecked = true
            }

            "1" -> {
                binding.radio2.isChecked = true
            }

            "3" -> {
                binding.radio3.isChecked = true
            }

            "4" -> {
                binding.radio4.isChecked = true
            }
        }
        when (meal) {
            "" -> {
                binding.radio5.isChecked = true
            }

            "9" -> {
                binding.radio6.isChecked = true
            }

            "8" -> {
                binding.radio7.isChecked = true
            }

            "7" -> {
                binding.radio8.isChecked = true
            }
        }

    }

    private fun initListener() {
        binding.ivClose.setOnClickListener { dismiss() }

        binding.edPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Shows the clear icon only while the phone field has text. Emptying the field,
            // whether by typing or through ivClearPhone, hides it again.
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    binding.ivClearPhone.visible()
                } else {
                    binding.ivClearPhone.gone()
                }
            }
        })
        binding.edParentPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Same toggle as for the phone field, but for the parent-phone clear icon.
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    binding.ivClearParentPhone.visible()
                } else {
                    binding.ivClearParentPhone.gone()
                }
            }
        })

        // Setting empty text also fires the watcher above, which hides this icon.
        binding.ivClearPhone.setOnClickListener {
            binding.edPhone.setText("")
        }
        binding.ivClearParentPhone.setOnClickListener {
            binding.edParentPhone.setText("")
        }

        // Reverses the meal mapping in initData: radio5 to "", radio6 to "9", radio7 to "8",
        // radio8 to "7". Both mappings must be changed together, or a reopened dialog will show
        // the wrong button. An id not listed leaves meal unchanged.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.radio5.id -> {
                    meal = ""
                }

                binding.radio6.id -> {
                    meal = "9"
                }

                binding.radio7.id -> {
                    meal = "8"
                }

                binding.radio8.id -> {
                    meal = "7"
                }
            }
        }
        // Reverses the orderStatus mapping in initData: radio1 to "", radio2 to "1", radio3 to
        // "3", radio4 to "4".
        binding.radioGroup2.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.radio1.id -> {
                    orderStatus = ""
                }

                binding.radio2.id -> {
                    orderStatus = "1"
                }

                binding.radio3.id -> {
                    orderStatus = "3"
                }

                binding.radio4.id -> {
                    orderStatus = "4"
                }
            }
        }
        // A picked day becomes that day at 00:00:00 here and at 23:59:59 for the end time, so the
        // range covers both whole days. Errors are ignored and the text stays as it was.
        binding.tvStartTime.setOnClickListener {
            UIUtils.dayDialog(requireContext(), object : DayCallback {
                override fun onSuccess(data: String, msg: String) {
                    binding.tvStartTime.text = "$data 00:00:00"
                }

                override fun onError(code: Int, msg: String) {}
            })
        }

        binding.tvEndTime.setOnClickListener {
            UIUtils.dayDialog(requireContext(), object : DayCallback {
                override fun onSuccess(data: String, msg: String) {
                    binding.tvEndTime.text = "$data 23:59:59"
                }

                override fun onError(code: Int, msg: String) {}
            })
        }

        // Reports fixed values without touching the form: empty strings everywhere except
        // orderStatus, which is "1".
        binding.tvReset.setOnClickListener {
            mOnBackListener?.invoke("", "", "", "", "1", "")
            dismiss()
        }
        // Phone numbers and times are read from the views at tap time. orderStatus and meal come
        // from the fields the radio listeners keep up to date.
        binding.tvOk.setOnClickListener {
            phone = binding.edPhone.text.toString()
            parentPhone = binding.edParentPhone.text.toString()
            mOnBackListener?.invoke(
                binding.tvStartTime.text.toString(),
                binding.tvEndTime.text.toString(),
                phone,
                parentPhone,
                orderStatus,
                meal
            )
            dismiss()
        }


    }

    /**
     * Replaces any earlier listener, since only one callback is kept.
     */
    fun setOnSelectListener(listener: (String, String, String, String, String, String) -> Unit) {
        mOnBackListener = listener
    }
}
