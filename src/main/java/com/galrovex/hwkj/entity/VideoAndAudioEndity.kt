/*
 * Serializable group pairing a titled audio track with a nullable list of video clips.
 */
package com.galrovex.hwkj.entity

import java.io.Serializable

class VideoAndAudioEndity : Serializable {
    var title: String = ""

    var audio: AudioEntity? = null

    var videoList: MutableList<VideoListEntity>? = null
}
