/*
 * Describes a points item by id, code, name, type and points value.
 */
package com.galrovex.hwkj.entity

class PointsItemEntity {
    var id = ""
    var points: Int = 0
    var type: Int = 0
    var code = ""
    var name = ""
}
