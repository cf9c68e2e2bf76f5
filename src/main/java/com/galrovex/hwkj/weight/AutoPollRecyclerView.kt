/*
 * A RecyclerView that scrolls itself continuously with a Runnable that moves it a few pixels and
 * reposts itself every 16 ms. pollEnabled records that auto-scrolling was requested, and running
 * records whether a cycle is scheduled. A touch pauses the loop and lifting the finger restarts
 * it. Nothing moves until startPolling is called once.
 */
package com.galrovex.hwkj.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class AutoPollRecyclerView(context: Context?, attributeSet: AttributeSet?) :
    RecyclerView(context!!, attributeSet) {
    private var pollEnabled = false
    var running = false

    // 滚动控制（60FPS）
    var autoPollTask = AutoPollTask(this)

    class AutoPollTask(reference: AutoPollRecyclerView) : Runnable {

        // The weak reference lets the view be collected even while a posted task is still queued;
        // once the reference is cleared, run does nothing and the loop stops.
        private val viewRef: WeakReference<AutoPollRecyclerView> = WeakReference(reference)

        override fun run() {
            viewRef.get()?.let { autoPollRecyclerView ->
                if (autoPollRecyclerView.running && autoPollRecyclerView.pollEnabled) {
                    // Each tick moves 2 px on both axes, which at one tick per 16 ms comes to
                    // about 125 px per second.
                    autoPollRecyclerView.scrollBy(2, 2)
                    autoPollRecyclerView.postDelayed(autoPollRecyclerView.autoPollTask, 16) // 约60FPS
                }
            }
        }
    }

    fun startPolling() {
        // Cancelling any queued task first keeps exactly one loop scheduled, so repeated calls
        // never speed up the scrolling.
        if (running) {
            running = false
            removeCallbacks(autoPollTask)
        }
        pollEnabled = true
        running = true
        postDelayed(autoPollTask, 16) // 约60FPS
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                if (running) {
                    running = false
                    removeCallbacks(autoPollTask)
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                // Only restarts the loop if polling was started before; a view that was never
                // started stays still after touches.
                if (pollEnabled) startPolling()
            }
        }
        return super.onTouchEvent(e)
    }
}
