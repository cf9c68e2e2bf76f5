/*
 * A year-and-month picker. It reuses the date dialog layout, hides the platform's day field and
 * shows yyyy-MM above the picker. The Calendar seeded from the "time" argument is shared with the
 * change listener, and the confirm button hands timeMillis to dateSelectedCallback. dateSelectedCallback is an
 * optional hook that callers can set, and it is dropped in onDestroy.
 */
package com.example.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.example.base.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class YearMonthDialogFragment : DialogFragment() {
    var timeMillis: Long = 0
    /**
     * Set by the caller, where null means there is no hook. It is cleared in onDestroy so the
     * fragment stops holding it.
     */
    var dateSelectedCallback: ((Long) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        timeMillis = arguments?.getLong("time", System.currentTimeMillis()) ?: 0
        // After inflating, the day field is looked up by the name "android:id/day" at runtime. The
        // ?. makes that step do nothing when no such view is found.
        val view = View.inflate(context, R.layout.mvvm_dialog_date, null)
        // 隐藏日选择器，只选年月
        view.findViewById<View>(resources.getIdentifier("android:id/day", null, null))?.isVisible = false
        val tvTime = view.findViewById<TextView>(R.id.tvTime)
        val datePicker = view.findViewById<DatePicker>(R.id.datePicker)

        val calendar = Calendar.getInstance().apply { timeInMillis = timeMillis }
        tvTime.text = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(timeMillis)
        // The day is still passed, so the Calendar keeps its day of month even though the field is
        // hidden.
        datePicker.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day ->
            calendar.set(year, month, day)
            timeMillis = calendar.timeInMillis
            tvTime.text = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(timeMillis)
        }

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        builder.setNegativeButton("取消", null)
        builder.setPositiveButton("确定") { _, _ -> dateSelectedCallback?.invoke(timeMillis) }
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // The width becomes 80% of the screen width, and the height is left as it is.
        dialog!!.window!!.setLayout((metrics.widthPixels * 0.8).toInt(), dialog!!.window!!.attributes.height)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the caller's lambda, which may capture the caller, once the fragment is
        // destroyed.
        dateSelectedCallback = null
    }
}
