/*
 * Pair of mutable texts, a title and a play text, both starting empty.
 */
package com.galrovex.hwkj.entity

class CreateTextEntity {
    var titleText : String = ""
    var playText : String = ""
}
