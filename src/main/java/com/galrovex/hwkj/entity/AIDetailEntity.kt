/*
 * Holds one AI task record with content, cost, status, failure reason and response, all as
 * strings.
 */
package com.galrovex.hwkj.entity

class AIDetailEntity {
    var aiCode = ""
    var content = ""
    var cost: String = ""
    var createTime: String = ""
    var dataStatus: String = ""
    var id: String = ""
    var failReason: String = ""
    var responseResult: String = ""
    var taskId: String = ""
}
