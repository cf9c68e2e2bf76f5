/*
 * Holds one product's data as mutable properties, each starting at an empty string or zero so
 * reads need no null check, except the three list properties at the end, which start null. Prices,
 * commission ratios, counts such as usedNum and the V2 fields are kept as text, while scores are
 * Double and sortNo, isUpToDate and sales are Int.
 */
package com.galrovex.hwkj.entity

class ProductEntity {

    var descScore = 0.0
    var sortNo = 0
    var exprScore = 0.0
    var servScore = 0.0
    var postScore = 0.0
    var id: String = ""
    var isUpToDate = 0
    var usedNum = ""
    var cover: String = ""
    var gain: String = ""
    var title: String = ""
    var spec: String = ""
    var skus: String = ""
    var shopName: String = ""
    var shopId: String = ""
    var sellPoint: String = ""
    var publishTime: String = ""
    var promotionStartTime: String = ""
    var promotionEndTime: String = ""
    var productUrl: String = ""
    var productTypeId: String = ""
    /**
     * Price is a String, so compare or add only after parsing; an empty default does not parse as
     * a number.
     */
    var price: String = ""
    var originPrice: String = ""
    var name: String = ""
    var mainImg: String = ""
    var kolCosRatio: String = ""
    var images: String = ""
    var cosRatio: String = ""
    var cmmCname: String = ""
    var categoryId: String = ""
    var category: String = ""
    var detailUrl: String = ""
    var spareImg: String = ""
    var brandCode: String = ""
    var awemeList: String = ""
    var awemesInfo: String = ""
    var autoMergeCount: String = ""
    var activityCosRatio: String = ""
    var dyPriceV2: String = ""
    var dyApplauseRateV2: String = ""
    var dySalesV2: String = ""
    var dyShopNameV2: String = ""
    var dyNameV2: String = ""
    var dyCosRatioV2: String = ""
    var shopIcon: String = ""
    var sales = 0
    /**
     * Null until assigned, so a caller must treat null apart from an empty list.
     */
    var imageList: List<String>? = null
    var detailImageList: List<String>? = null
    var extraList: List<ExtraEntity>? = null


}
