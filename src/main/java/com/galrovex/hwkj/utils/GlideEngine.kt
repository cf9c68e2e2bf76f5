package com.galrovex.hwkj.utils

import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * The image engine handed to the EasyPhotos album.
 */
object GlideEngine : ImageEngine {
    fun getInstance() = this
}
