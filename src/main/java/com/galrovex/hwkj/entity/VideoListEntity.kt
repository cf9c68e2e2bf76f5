/*
 * Serializable clip entry holding media links, ids and float start, end and duration values.
 */
package com.galrovex.hwkj.entity

import java.io.Serializable

class VideoListEntity : Serializable {
    var lensDuration: Float = 0.0f
    var mediaUrl: String = ""
    var startTime: Float = 0f
    var endTime: Float = 0f
    var id: Int = 0
    var posterUri: String = ""
    var storeUri: String = ""
    var vid: String = ""
}
