/*
 * Empty class with no fields, so only its type carries meaning.
 */
package com.galrovex.hwkj.entity.event

class LoginSuccessEvent
