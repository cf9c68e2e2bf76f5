/*
 * Shows a 24-hour time picker dialog seeded from the "time" argument, with HH:mm shown above the
 * picker. The change listener shares the Calendar and the label, and the confirm button only
 * closes the dialog.
 */
package com.example.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.example.base.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TimeDialogFragment : DialogFragment() {
    var timeMillis: Long = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments give 0; a bundle without a "time" entry gives the current time.
        timeMillis = arguments?.getLong("time", System.currentTimeMillis()) ?: 0
        val view = View.inflate(context, R.layout.mvvm_dialog_time, null)
        val tvTime = view.findViewById<TextView>(R.id.tvTime)
        val timePicker = view.findViewById<TimePicker>(R.id.timePicker)
        // Matches the HH:mm label, so the picker shows 14:05 rather than 2:05 PM.
        timePicker.setIs24HourView(true)

        val calendar = Calendar.getInstance().apply { timeInMillis = timeMillis }
        // Formats in the device's default time zone, as the Calendar does.
        tvTime.text = SimpleDateFormat("HH:mm", Locale.CHINA).format(timeMillis)
        timePicker.currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        timePicker.currentMinute = calendar.get(Calendar.MINUTE)
        timePicker.setOnTimeChangedListener { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            timeMillis = calendar.timeInMillis
            tvTime.text = SimpleDateFormat("HH:mm", Locale.CHINA).format(timeMillis)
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
        // The width becomes 80% of the screen width (720 px gives 576), with the height unchanged.
        dialog!!.window!!.setLayout((metrics.widthPixels * 0.8).toInt(), dialog!!.window!!.attributes.height)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
