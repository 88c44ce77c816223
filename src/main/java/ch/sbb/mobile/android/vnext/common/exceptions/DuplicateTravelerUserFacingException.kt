/*
 * Fixed user-facing error for a duplicate traveler, with its own title and message, client code
 * VXA-7019 and no throwable.
 */
package ch.sbb.mobile.android.vnext.common.exceptions

import ch.sbb.mobile.android.vnext.R.string as ResStrings

class DuplicateTravelerUserFacingException : UserFacingException() {
    init {
        titleResId = ResStrings.duplicate_traveler_error_title
        messageResId = ResStrings.duplicate_traveler_error_message
        clientErrorCode = "VXA-7019"
    }
}
