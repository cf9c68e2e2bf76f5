package com.galrovex.hwkj.manager

/**
 *App基本状态
 */
object AppStatus {
    /**
     * Callers compare against these constants; the two values must stay distinct.
     */
    const val STATUS_NORMAL = 1 // 正常
    const val STATUS_RECYCLE = -1 // 回收
}
