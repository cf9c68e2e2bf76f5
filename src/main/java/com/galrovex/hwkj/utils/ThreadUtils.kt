/*
 * Runs blocks on one shared cached pool that reuses idle threads.
 */
package com.galrovex.hwkj.utils

import java.util.concurrent.Executors

object ThreadUtils {
    private val executor = Executors.newCachedThreadPool()

    fun runOnSubThread(block: () -> Unit) {
        executor.execute(block)
    }
}
