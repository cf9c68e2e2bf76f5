package com.galrovex.hwkj.entity

/**
 * One row of a help item's param1: key is the title, value the URL (empty for a heading).
 */
class HelpParamEntity {
    var key: String = ""
    var value: String = ""
}
