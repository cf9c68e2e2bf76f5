/*
 * Serializable audio record whose type and duration can be set only inside the class.
 */
package com.galrovex.hwkj.entity

import java.io.Serializable

class AudioEntity : Serializable {
    var mp3Type: Int = 0
        private set
    val mediaUrl: String = ""
    var lensDuration: Long = 0
        private set
}
