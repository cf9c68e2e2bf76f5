package com.galrovex.hwkj.entity

import java.io.Serializable

class UserEntity : Serializable {
    //邦定分享人时间
    var bindPidTime: Long = 0
    //注册时间
    var createTime: Long = 0
    //    会员类型 1普通会员（不销售vip就是普通会员） 2虚拟会员 3个人会员 4企业会员 5高级企业会员
    var memberType: Int = 0

    //1:普通会员 2:VIP会员 3:月度VIP会员 4:季度VIP会员 5:年度VIP会员 6:年度SVIP会员
    var vipLv: Int = 0

    var id: String = ""
    var mobile: String = ""
    var nickname: String = ""
    var username: String = ""
    var avatar: String = ""
    /**
     * Kept as text, unlike the Long time fields above.
     */
    var vipEndTimeStr: String = ""
    var invitationUrl: String = ""
    var code: String = ""
    /**
     * Unlike the other strings, pid defaults to "0" rather than empty.
     */
    var pid: String = "0"


    var parentAvatar: String = ""
    var parentCode: String = ""
    var parentMobile: String = ""
    var parentNickname: String = ""

    //合作商名称
    var partnerName: String = ""
    //合作商id
    var partnerId: String = ""


}
