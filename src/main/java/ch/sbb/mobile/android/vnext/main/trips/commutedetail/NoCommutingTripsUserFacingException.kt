/*
 * User-facing error for the commute monitor when there are no commute trips, filling in title,
 * message and code string resources and allowing a retry.
 */
package ch.sbb.mobile.android.vnext.main.trips.commutedetail

import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException

class NoCommutingTripsUserFacingException : UserFacingException() {
    init {
        titleResId = R.string.commute_commuteMonitor_error_NoCommuteTripsTitle
        messageResId = R.string.commute_commuteMonitor_error_NoCommuteTripsMessage
        hasRetry = true
        numericCode = R.string.commute_commuteMonitor_error_NoCommuteTripsCode
    }
}
