/*
 * Carries a list of lens items that receivers read as list.
 */
package com.galrovex.hwkj.entity.event

import com.galrovex.hwkj.entity.ProductLensEntity

class SelectMaterialEvent(var list: List<ProductLensEntity.ProductLensItemEntity>)
