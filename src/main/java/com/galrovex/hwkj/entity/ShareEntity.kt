package com.galrovex.hwkj.entity

/**
 * A link to share: nothing is shared when url is empty; an empty img uses the app icon.
 */
class ShareEntity(val title: String, val content: String, val url: String?, val img: String)
