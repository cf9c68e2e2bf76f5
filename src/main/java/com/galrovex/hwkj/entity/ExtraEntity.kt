package com.galrovex.hwkj.entity

import java.io.Serializable

/**
 * A product extra: type 1 caption style, 2 voice (sound), 3 background music, 4 title text, 5 play text.
 * musicType: 1 hot, 0 pure music. check and playStatus are list state only.
 */
class ExtraEntity : Serializable {
    var id: String = ""
    var name: String = ""
    var mp3Url: String = ""
    var type: Int = 0
    var musicType: Int = 0
    var check: Boolean = false
    var playStatus: Boolean = false

    fun addCaption(list: List<ExtraEntity>?, onDefault: (ExtraEntity) -> Unit) = pick(list, 1, false, onDefault)

    fun addSound(list: List<ExtraEntity>?, onDefault: (ExtraEntity) -> Unit) = pick(list, 2, true, onDefault)

    fun addMusic(list: List<ExtraEntity>?, onDefault: (ExtraEntity) -> Unit) = pick(list, 3, true, onDefault)

    /**
     * The extras of one type, after an id "" "无" row when withNone; the first real one (else the
     * "无" row) is checked and handed to onDefault.
     */
    private fun pick(list: List<ExtraEntity>?, type: Int, withNone: Boolean, onDefault: (ExtraEntity) -> Unit): ArrayList<ExtraEntity> {
        val result = ArrayList<ExtraEntity>()
        if (withNone) result.add(ExtraEntity().apply { name = "无" })
        list?.filterTo(result) { it.type == type }
        (result.firstOrNull { it.id != "" } ?: result.firstOrNull())?.let {
            it.check = true
            onDefault(it)
        }
        return result
    }
}
