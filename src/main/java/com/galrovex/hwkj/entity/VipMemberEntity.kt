package com.galrovex.hwkj.entity

//VIP会员介绍
class VipMemberEntity {
    /**
     * Defaults to an empty string, never null.
     */
    var text: String=""//text富文本格式数据
}
