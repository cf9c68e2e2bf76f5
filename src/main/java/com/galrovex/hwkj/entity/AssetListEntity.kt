/*
 * Holds an asset's id, name and avatar plus a mutable check flag.
 */
package com.galrovex.hwkj.entity

class AssetListEntity {
    var check = false
    var avatar = ""
    var assetId = ""
    var name = ""
}
