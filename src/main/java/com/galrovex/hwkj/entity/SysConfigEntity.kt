/*
 * Mutable holder for one configuration entry: code, value, version and two parameters.
 */
package com.galrovex.hwkj.entity

class SysConfigEntity {
    var code: String = ""
    var currVerion: String = ""
    var remark: String = ""
    var value: String = ""
    var param1: String = ""
    var param2: String = ""
}
