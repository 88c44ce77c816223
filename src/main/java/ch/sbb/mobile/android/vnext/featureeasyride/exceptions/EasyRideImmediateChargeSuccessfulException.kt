/*
 * Carries a fixed title and message for a successful immediate charge, shown as a non-retryable
 * hint through the same fields the error exceptions use.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.exceptions

import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException
import com.cyletec.AlertStyle as ErrorType
import resources.R

class EasyRideImmediateChargeSuccessfulException : UserFacingException() {
    init {
        titleResId = R.string.easyride_immediate_charge_successful_title
        messageResId = R.string.easyride_immediate_charge_successful_message
        hasRetry = false
        errorType = ErrorType.HINT
    }
}
