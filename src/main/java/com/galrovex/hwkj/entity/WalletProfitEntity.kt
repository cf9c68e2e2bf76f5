package com.galrovex.hwkj.entity

/**
 * title holds the codes 1, 2 or 3 as a string, so compare it with "1", not 1. orderAmount and
 * incomeMoney are also strings; parse them as BigDecimal to keep exact values.
 */
class WalletProfitEntity {


    //真实结算人id	String
    val memberId: String = ""


    /**
     * 1邀请好友奖励2邀请好友VIP奖励3下级佣金
     */
    val title: String = ""

    /**
     * createTime	Number	时间戳	创建时间
     */
    val createTime: Long = 0

    /**
     * 下单来源会员ID	String
     */
    val orderMemberId: String = ""


    /**
     * 结算订单金额	BigDecimal
     */
    val orderAmount: String = ""


    /**
     * 结算说明	String
     */
    val settlementDesc: String = ""


    /**
     * 添加方式1下级2下下级	Number
     */
    val incomeType: Int = 0

    /**
     * 奖励金额	BigDecimal
     */
    val incomeMoney: String = ""

    /**
     * 订单编号 在incomeType==3的时候有用 其他为空设置  表示下单用户  VIP订单	String
     */
    val orderId: String = ""

    /**
     * 订单状态 1 是
     */
    val orderStatus: Int = 0

    /**
     * 结算状态	Number
     */
    val settlementStatus: Int = 0

    /**
     * 结算时间 into是3 结算时间就显示
     */
    val settlementTime: Long = 0


}
