package com.galrovex.hwkj.entity

/**
 * Every field, including times, type and level, is kept as a String; parse before comparing or
 * doing arithmetic.
 */
class PresenterEntity {
    var avatar = ""//用户头像
    var bindPidTime = ""//绑定父级时间
    var birthday = ""//生日
    var code = ""//用户code
    var id = ""//用户id
    var memberType = ""//会员类型
    var mobile = ""//手机号码
    var nickname = ""//昵称
    var vipEndTime = ""//会员有效期
    var vipEndTimeStr = ""//会员有效期
    var vipLv = ""//会员等级
    var parentCode = ""//父级code
    var parentMobile = ""
    var parentNickname = ""
    var pid = ""//父级主键
}
