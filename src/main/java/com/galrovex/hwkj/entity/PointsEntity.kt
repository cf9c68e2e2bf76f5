/*
 * Holds one points record: amount, item name, status, type, timestamp and linked ids.
 */
package com.galrovex.hwkj.entity

class PointsEntity {
    var createTime: Long = 0L
    var id: Int = 0
    var points: Int = 0
    var pointsItemName: String = ""
    var pointsStatus: Int = 0
    var type: Int = 0
    var vipMealId: Int = 0
    var taskId: String = ""
}
