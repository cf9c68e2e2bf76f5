/*
 * Serializable record of one video creation job, holding timing, progress, status and media fields
 * that default to zero or empty.
 */
package com.galrovex.hwkj.entity

import java.io.Serializable

class CreateVideoRecordEntity : Serializable {
    var createTime: Long =0L
    var progress: Int = 0
    var status: Int = 0
    var id: String = ""
    var name: String = ""
    var title: String = ""
    var titleText: String = ""
    var mainImg: String = ""
    var productId: String = ""
    var storeUri: String = ""
    var vid: String = ""
    var vodStatus: String = ""
    var duration:  String = ""
    var detailUrl:  String = ""
    var startTime:  String = ""//开始时间
    var endTime:  String = ""
    var spareImg:  String = ""

    /**
     * Depends only on vid. A record with progress 100 but an empty vid still returns false.
     */
    fun isComplete(): Boolean {
        return vid.isNotEmpty()
    }
}
