package com.galrovex.hwkj.common

/**
 * Outcome of a payment, posted in PayStatusEvent.
 */
enum class PayStatusEnum {
    PAY_SUCCESS, PAY_CANCEL, PAY_FAIL
}
