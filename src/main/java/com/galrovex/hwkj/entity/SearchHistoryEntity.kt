package com.galrovex.hwkj.entity

/**
 * A search keyword kept by greenDAO (gen.SearchHistoryEntityDao).
 */
class SearchHistoryEntity(var id: Long?, var keyword: String?) {
    constructor(keyword: String?) : this(null, keyword)
}
