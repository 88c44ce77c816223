/*
 * User-facing error for when no commute connection is found: it sets title, message and code
 * string resources and marks the error as retryable.
 */
package ch.sbb.mobile.android.vnext.main.trips.commute

import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException

class NoCommuteTripsFoundException : UserFacingException() {
    init {
        titleResId = R.string.commute_noConnectionFoundTitle
        messageResId = R.string.commute_noConnectionFoundMessage
        hasRetry = true
        numericCode = R.string.commute_noConnectionFoundCode
    }
}
