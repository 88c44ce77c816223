// Written from its callers: the extension form of UserFacingException.fromThrowable.
package com.cyletec

import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException

fun Throwable.toUserFacingException(): UserFacingException = UserFacingException.fromThrowable(this)
