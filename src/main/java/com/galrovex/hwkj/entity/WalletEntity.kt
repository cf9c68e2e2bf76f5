/*
 * Read-only snapshot of a user's wallet balances, earnings and referral counts, all held as
 * strings.
 */
package com.galrovex.hwkj.entity

class WalletEntity {
    //用户id
    val id: String = ""

    /**
     * 可提现余额
     */
    val balance: String = ""

    /**
     * 结算中的佣金
     */
    val frozenBalance: String = ""

    //累计推广
    val referralsToday: String = ""
    /**
     * Like the other counts and amounts, a String, so arithmetic or comparison needs parsing
     * first.
     */
    val referralsTotal: String = ""


    //本月收益
    val currMonthMoney: String = ""


    //总收益
    val totalMoney: String = ""


    //昨日收益
    val yesterdayMoney: String = ""


    //今日待结算佣金
    val waitMoney: String = ""

    //今日收益
    val todayMoney: String = ""

    //今日结算佣金
    val settledMoney: String = ""

    //今日有效会员
    val todayValidTotal: String = ""

    //有效会员
    val validTotal: String = ""
}
