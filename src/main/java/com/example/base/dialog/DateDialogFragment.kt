/*
 * Shows a single-date picker dialog seeded from the "time" argument, with the date shown as
 * yyyy-MM-dd above a DatePicker. One Calendar built from that value is handed, with the label and
 * the fragment, to the picker's change listener, and the confirm button only closes the dialog.
 */
package com.example.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.example.base.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateDialogFragment : DialogFragment() {
    var timeMillis: Long = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no arguments bundle at all the result is 0, the epoch; a bundle without a "time"
        // entry gives the current time instead.
        timeMillis = arguments?.getLong("time", System.currentTimeMillis()) ?: 0
        val view = View.inflate(context, R.layout.mvvm_dialog_date, null)
        val tvTime = view.findViewById<TextView>(R.id.tvTime)
        val datePicker = view.findViewById<DatePicker>(R.id.datePicker)

        val calendar = Calendar.getInstance().apply { timeInMillis = timeMillis }
        tvTime.text = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(timeMillis)
        // Calendar months are zero-based, as DatePicker.init expects, so March is passed as 2.
        datePicker.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day ->
            calendar.set(year, month, day)
            timeMillis = calendar.timeInMillis
            tvTime.text = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(timeMillis)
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
        // The dialog and its window exist by onStart; the width becomes 80% of the screen width
        // (1080 px gives 864) and the current height is kept.
        dialog!!.window!!.setLayout((metrics.widthPixels * 0.8).toInt(), dialog!!.window!!.attributes.height)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
