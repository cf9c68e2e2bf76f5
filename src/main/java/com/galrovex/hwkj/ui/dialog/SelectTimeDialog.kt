/*
 * Shows a full-width dialog pinned to the bottom of the screen for choosing a start and end time
 * and a purchase filter, where "1" selects VIP and "0" selects all. newInstance stores the options
 * in the arguments. onCreateDialog reads them to hide sections and prefill fields, then connects
 * the day pickers, the radio group and the two buttons. isBuy is the only state that changes: it
 * starts from the argument and the radio group updates it. Both the reset and confirm buttons send
 * the two time strings and isBuy to the listener, then dismiss.
 */
package com.galrovex.hwkj.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.gone
import com.example.base.utils.ScreenUtils
import com.galrovex.hwkj.R
import com.galrovex.hwkj.databinding.DialogSelectTimeBinding
import com.galrovex.hwkj.utils.DayCallback
import com.galrovex.hwkj.utils.UIUtils

class SelectTimeDialog : DialogFragment() {

    /**
     * Bundle.getBoolean and getInt return false or 0 for a missing key, so these are null only
     * when the arguments themselves are absent.
     */
    private val goneSelect by lazy { arguments?.getBoolean("goneSelect") }
    private val isToday by lazy { arguments?.getBoolean("isToday") }
    private val startTime by lazy { arguments?.getString("startTime") }
    private val endTime by lazy { arguments?.getString("endTime") }
    private val userType by lazy { arguments?.getInt("userType") }

    lateinit var binding: DialogSelectTimeBinding

    /**
     * Receives the start text, the end text and the isBuy code, in that order.
     */
    private var mOnBackListener: ((String, String, String) -> Unit)? = null

    /**
     * Filter code: "1" checks the VIP radio button; any other value checks "all".
     */
    private var isBuy = ""

    companion object {
        fun newInstance(
            startTime: String?,
            endTime: String?,
            goneSelect: Boolean,
            isToday: Boolean,
            isBuy: String,
            userType: Int,
        ): SelectTimeDialog {
            val bundle = Bundle()
            bundle.putString("startTime", startTime)
            bundle.putString("endTime", endTime)
            bundle.putBoolean("goneSelect", goneSelect)
            bundle.putBoolean("isToday", isToday)
            bundle.putString("isBuy", isBuy)
            bundle.putInt("userType", userType)
            val fragment = SelectTimeDialog()
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Sets the window to the full screen width, anchors it to the bottom and uses a lighter dim
     * than the default.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val param = window?.attributes
        param?.dimAmount = 0.7f//灰度深浅
        param?.width = ScreenUtils.getScreenWidth()
        param?.gravity = Gravity.BOTTOM
        window?.attributes = param
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_select_time, null)
        binding = DialogSelectTimeBinding.bind(view)


        // When the argument is missing, toString() turns the null into the string "null". That
        // value is not "1", so "all" is checked, but the string itself is kept until the user
        // picks a radio button.
        isBuy = arguments?.getString("isBuy").toString()

        // The pay status title is hidden in every case.
        binding.tvPayStatusTitle.gone()
        // With goneSelect set, the type selector is hidden unless userType is 4 or 2. For example,
        // userType 1 hides it and userType 4 keeps it.
        if (goneSelect == true) {
            if (userType != 4 && userType != 2) {
                binding.radioGroup2.gone()
                binding.tvType.gone()
            }
        }


        // For a today-only query the time labels and pickers are removed entirely.
        if (isToday == true) {
            binding.tvTime.gone()
            binding.timeLayout.gone()
        }
        // Prefills only non-empty values, so the layout's own default text stays otherwise.
        if (!TextUtils.isEmpty(startTime)) {
            binding.tvStartTime.text = startTime
        }
        if (!TextUtils.isEmpty(endTime)) {
            binding.tvEndTime.text = endTime
        }
        // The checked states are set before the change listener is attached below, so this step
        // does not overwrite isBuy.
        if (isBuy == "1") {
            binding.radioVIP.isChecked = true
        } else {
            binding.radioAll.isChecked = true
        }


        binding.tvStartTime.setOnClickListener {

            // The chosen day gets " 00:00:00" so the range starts at the beginning of that day. An
            // error leaves the text unchanged.
            UIUtils.dayDialog(requireContext(),object :DayCallback{
                override fun onSuccess(data: String, msg: String) {
                    binding.tvStartTime.text = data + " 00:00:00"
                }

                override fun onError(code: Int, msg: String) {
                }
            })
        }
        binding.tvEndTime.setOnClickListener {
            UIUtils.dayDialog(requireContext(),object :DayCallback{
                override fun onSuccess(data: String, msg: String) {
                    // The end of the range is stretched to the last second of the chosen day.
                    binding.tvEndTime.text = data + " 23:59:59"
                }

                override fun onError(code: Int, msg: String) {
                }
            })
        }
        // Maps the radio ids to the filter codes sent back through the listener. Other ids leave
        // isBuy unchanged.
        binding.radioGroup2.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radioAll -> {
                    isBuy = "0"
                }

                R.id.radioVIP -> {
                    isBuy = "1"
                }
            }

        }

        // Clears both times, reports empty strings together with the current filter code, and
        // closes.
        binding.tvReset.setOnClickListener {
            binding.tvStartTime.text = ""
            binding.tvEndTime.text = ""
            mOnBackListener?.invoke(
                binding.tvStartTime.text.toString(),
                binding.tvEndTime.text.toString(),
                isBuy
            )
            dismiss()
        }

        // Sends whatever text the fields show, which may be prefilled or chosen values, or the
        // layout's defaults if neither was set.
        binding.tvOk.setOnClickListener {
            mOnBackListener?.invoke(
                binding.tvStartTime.text.toString(),
                binding.tvEndTime.text.toString(),
                isBuy
            )
            dismiss()
        }

        // A plain Dialog holding the bound view. onStart adjusts its window after it is shown.
        val dialog = Dialog(requireContext())
        dialog.setContentView(view)

        return dialog
    }


    fun setOnSelectListener(l: ((String, String, String) -> Unit)) {
        mOnBackListener = l
    }

}
