/*
 * Pairs an icon resource id with a label, and initProfit builds a fixed list of eight such pairs
 * in display order.
 */
package com.galrovex.hwkj.entity

import com.galrovex.hwkj.R

class ProfitEntity {
    /**
     * Holds an R.mipmap resource id rather than image data; the only constructor always sets it.
     */
    var icon = 0
    var name = ""

    constructor(icon: Int, name: String) {
        this.icon = icon
        this.name = name
    }

    companion object {
        /**
         * Builds a new list on each call, so a caller may change it without affecting others;
         * entries come back in the order they are added.
         */
        fun initProfit(): List<ProfitEntity> {
            val profitEntityList: MutableList<ProfitEntity> = ArrayList()

            profitEntityList.add(ProfitEntity(R.mipmap.hailiangshucai, "海量素材"))
            profitEntityList.add(ProfitEntity(R.mipmap.goaqingshiping, "高清视频"))
            profitEntityList.add(ProfitEntity(R.mipmap.jiantongkuan, "背景音乐"))
            profitEntityList.add(ProfitEntity(R.mipmap.shipingjianji, "视频剪辑"))
            profitEntityList.add(ProfitEntity(R.mipmap.sucaixiazai, "素材下载"))
            profitEntityList.add(ProfitEntity(R.mipmap.kouborensheng, "口播人声"))
            profitEntityList.add(ProfitEntity(R.mipmap.baokuanwenan, "爆款文案"))
            profitEntityList.add(ProfitEntity(R.mipmap.zhuanshukefu, "专属客服"))
            return profitEntityList
        }
    }
}
