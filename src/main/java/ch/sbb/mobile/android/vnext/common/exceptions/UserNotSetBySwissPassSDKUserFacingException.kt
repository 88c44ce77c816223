/*
 * Fixed error for a failed login: construction sets its title and message resources and client
 * code VXA-7033.
 */
package ch.sbb.mobile.android.vnext.common.exceptions

import ch.sbb.mobile.android.vnext.R.string as ResStrings

class UserNotSetBySwissPassSDKUserFacingException : UserFacingException() {
    init {
        titleResId = ResStrings.error_swisspass_login_failed_title
        messageResId = ResStrings.error_swisspass_login_failed_message
        clientErrorCode = "VXA-7033"
    }
}
