/*
 * Sets up a non-retryable hint alert about a pending ticket, with a fixed title and one of two
 * message strings chosen by whether isMyRideActive is true.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.exceptions

import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException
import com.cyletec.AlertStyle as ErrorType
import resources.R

class EasyRideCheckoutTimeoutException(isMyRideActive: Boolean) : UserFacingException() {

    init {
        titleResId = R.string.easy_ride_pending_ticket_alert_title
        messageResId = if (isMyRideActive) {
            R.string.my_ride_easyride_pending_ticket_alert_message_redesign
        } else {
            R.string.easy_ride_pending_ticket_alert_message_redesign
        }
        hasRetry = false
        errorType = ErrorType.HINT
    }
}
