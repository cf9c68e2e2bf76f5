package com.galrovex.hwkj.entity.event

/**
 * Describe 登录成功后需要绑定手机号的事件
 */
class BindPhoneEvent
