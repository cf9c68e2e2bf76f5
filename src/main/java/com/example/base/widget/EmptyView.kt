package com.example.base.widget

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible

enum class LoadState { LOADING, EMPTY, SUCCESS }

/**
 * A list's empty view: a progress bar while LOADING, a "no data" text when EMPTY (a tap on it asks to
 * reload), nothing on SUCCESS.
 */
class EmptyView(context: Context) : FrameLayout(context) {
    private val progress = ProgressBar(context)
    private val noData = TextView(context).apply {
        text = "暂无数据"
        gravity = Gravity.CENTER
    }

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(noData, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setStatus(LoadState.LOADING)
    }

    fun setStatus(state: LoadState) {
        progress.isVisible = state == LoadState.LOADING
        noData.isVisible = state == LoadState.EMPTY
    }

    fun setOnReloadListener(listener: () -> Unit) {
        noData.setOnClickListener { listener() }
    }

    fun setNoDataText(text: CharSequence) {
        noData.text = text
    }
}
