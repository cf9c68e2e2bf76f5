/*
 * Carries an authorization code, which may be null, as authCode.
 */
package com.galrovex.hwkj.entity.event

class TiktokAuthEvent(val authCode: String?)
