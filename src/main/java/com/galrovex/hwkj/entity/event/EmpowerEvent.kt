package com.galrovex.hwkj.entity.event

/**
 * Describe 抖音授权登录
 */
class EmpowerEvent
