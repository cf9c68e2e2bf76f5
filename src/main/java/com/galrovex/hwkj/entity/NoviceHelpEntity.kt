package com.galrovex.hwkj.entity

import java.io.Serializable

/**
 * A help item: remark is its title, value the video URL, param1 a JSON array of HelpParamEntity,
 * param2 the cover URL.
 */
class NoviceHelpEntity : Serializable {
    var remark: String = ""
    var value: String = ""
    var param1: String = ""
    var param2: String = ""
}
