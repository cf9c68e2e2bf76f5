package com.galrovex.hwkj.utils

import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.text.DecimalFormat
import java.util.Calendar

object UIUtils {

    /** The text after the last '/', the whole string when there is none. */
    fun getFileNameFromUrl(url: String): String = url.substring(url.lastIndexOf('/') + 1)

    /** A date picker starting today; the picked day goes to onSuccess as "yyyy-MM-dd". */
    fun dayDialog(context: Context, callback: DayCallback) {
        val c = Calendar.getInstance()
        DatePickerDialog(context, { _, year, month, day ->
            callback.onSuccess(String.format("%04d-%02d-%02d", year, month + 1, day), "")
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
    }

    fun copy(context: Context, text: String) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: Exception) {
        false
    }

    /** Seconds as "mm:ss", e.g. 75 gives "01:15". */
    fun calculateTime(seconds: Int): String = String.format("%02d:%02d", seconds / 60, seconds % 60)

    /** Money with two decimals, e.g. 12.5 gives "12.50". */
    fun decimalFormat(value: Double): String = DecimalFormat("0.00").format(value)

    /** A 5-point score as a percentage, e.g. 4.8 gives "96". */
    fun calculatePercentage(score: Double): String = DecimalFormat("0.#").format(score / 5 * 100)

    fun removePunctuation(text: String): String = text.replace(Regex("\\p{P}"), "")
}
