package com.galrovex.hwkj.entity.event

import com.galrovex.hwkj.common.PayStatusEnum

/**
 * Describe 支付结果通知
 */
class PayStatusEvent(var payStatus: PayStatusEnum)
