/*
 * Shows a combined date and time picker dialog seeded from the "time" argument. One Calendar is
 * built from that value and handed, with the label and fragment, to both the date listener and the
 * time listener, so both pickers act on the same instance. The label starts as
 * timeMillis.getYYYYMMDDHHMM(). Both buttons only close the dialog.
 */
package com.example.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.example.base.R
import com.example.base.extensions.getYYYYMMDDHHMM
import java.util.Calendar

class DateTimeDialogFragment : DialogFragment() {
    var timeMillis: Long = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to 0 when there are no arguments at all, and to the current time when the
        // bundle has no "time" entry.
        timeMillis = arguments?.getLong("time", System.currentTimeMillis()) ?: 0
        val view = View.inflate(context, R.layout.mvvm_dialog_date_time, null)
        val tvTime = view.findViewById<TextView>(R.id.tvTime)
        val datePicker = view.findViewById<DatePicker>(R.id.datePicker)
        val timePicker = view.findViewById<TimePicker>(R.id.timePicker)

        val calendar = Calendar.getInstance().apply { timeInMillis = timeMillis }
        tvTime.text = timeMillis.getYYYYMMDDHHMM()
        datePicker.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day ->
            calendar.set(year, month, day)
            timeMillis = calendar.timeInMillis
            tvTime.text = timeMillis.getYYYYMMDDHHMM()
        }
        // Starts at the argument's hour and minute, and passes the same calendar and tvTime as the
        // date listener above.
        timePicker.currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        timePicker.currentMinute = calendar.get(Calendar.MINUTE)
        timePicker.setOnTimeChangedListener { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            timeMillis = calendar.timeInMillis
            tvTime.text = timeMillis.getYYYYMMDDHHMM()
        }

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(view)
        builder.setNegativeButton("取消", null)
        builder.setPositiveButton("确定", null)
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // Widens the dialog to 80% of the screen width in pixels and keeps its height. This runs
        // once the dialog and its window have been created.
        dialog!!.window!!.setLayout((metrics.widthPixels * 0.8).toInt(), dialog!!.window!!.attributes.height)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
