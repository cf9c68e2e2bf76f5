package com.example.base.extensions

import android.animation.ValueAnimator
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.example.base.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows a short toast from anywhere (any thread) with the app context.
 */
fun Any.toast(msg: CharSequence?) {
    Handler(Looper.getMainLooper()).post { Toast.makeText(Utils.app, msg, Toast.LENGTH_SHORT).show() }
}

fun View.onClick(block: () -> Unit) {
    setOnClickListener { block() }
}

/**
 * Like onClick, but a second click within 500 ms of the last handled one is ignored.
 */
fun View.click(block: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= 500) {
            last = now
            block()
        }
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun visible(vararg views: View) = views.forEach { it.visible() }

fun View.gone() {
    visibility = View.GONE
}

fun gone(vararg views: View) = views.forEach { it.gone() }

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun Int.dp2px(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Utils.app.resources.displayMetrics)

fun dp2px(dp: Int): Int = dp.dp2px().toInt()

/** Milliseconds as "yyyy-MM-dd HH:mm:ss". */
@JvmName("formatYYYYMMDDHHMMSS")
fun Long.getYYYYMMDDHHMMSS(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(this))

fun getYYYYMMDDHHMMSS(time: Long): String = time.getYYYYMMDDHHMMSS()

/** Milliseconds as "yyyy-MM-dd HH:mm". */
fun Long.getYYYYMMDDHHMM(): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(this))

fun ImageView.setColorFilterRes(@ColorRes colorRes: Int) {
    setColorFilter(ContextCompat.getColor(context, colorRes))
}

/**
 * The text of the clipboard's first item, or "".
 */
fun Context.pasteText(): String {
    val clip = (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
    if (clip == null || clip.itemCount == 0) return ""
    return clip.getItemAt(0).coerceToText(this)?.toString() ?: ""
}

fun TextView.drawableTop(@DrawableRes resId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, resId), null, null)
}

/**
 * Counts the integer in the text up (or down) to newValue over duration ms.
 */
fun TextView.animateValueChange(newValue: String, duration: Long) {
    val from = text.toString().toIntOrNull() ?: 0
    val to = newValue.toIntOrNull() ?: run {
        text = newValue
        return
    }
    ValueAnimator.ofInt(from, to).apply {
        this.duration = duration
        addUpdateListener { text = it.animatedValue.toString() }
        start()
    }
}
