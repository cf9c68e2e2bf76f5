/*
 * Groups lens items under one product id and title; linsList stays null until set.
 */
package com.galrovex.hwkj.entity

import java.io.Serializable

class ProductLensEntity {

    var id = ""
    var productId = ""
    var title: String = ""
    var linsList: List<ProductLensItemEntity>? = null

    class ProductLensItemEntity(

    ) : Serializable {
        /**
         * Selection state, false for a new item.
         */
        var check: Boolean = false//是否选中
        var id = ""
        var productLensTypeId = ""
        var mediaType = ""
        var mediaUrl = ""
        var vid = ""
        var storeUri = ""
        var posterUri = ""
        var lensDuration = ""
        var usedNum: Int = 0

        /**
         * Matches on id alone, ignoring check and media fields, since equals is left as reference
         * identity.
         */
        fun matches(other: ProductLensItemEntity): Boolean {
            return id == other.id
        }
    }
}
