/*
 * Holds one generated work record: content, media URLs, sizes, duration, status and AI task ids.
 */
package com.galrovex.hwkj.entity

import java.io.Serializable

/**
 * Implements Serializable so a whole record can go wherever a Serializable is accepted, such as
 * Bundle extras.
 */
class WorkEntity : Serializable {
    var content = ""
    var createTime = ""
    var duration: Int = 0
    var failReason: String = ""
    var sourceUrl: String = ""
    var detailResult: String = ""
    var responseResult: String = ""
    var type = 0
    var dataStatus = 0
    var size: String = ""
    var imageSize: String = ""
    var aspectRatio: String = ""
    var aiCode = ""
    var id = ""
    var imageUrl = ""
    var remoteUrl = ""
    var taskId = ""
}
