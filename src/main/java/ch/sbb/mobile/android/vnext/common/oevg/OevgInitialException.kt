/*
 * User-facing hint shown when the half-fare plus is not paid yet; the init block fills in its
 * title, message and hint style.
 */
package ch.sbb.mobile.android.vnext.common.oevg

import ch.sbb.mobile.android.vnext.R.string as ResStrings

import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException
import com.cyletec.AlertStyle as ErrorType

class OevgInitialException : UserFacingException() {

    init {
        titleResId = ResStrings.halffare_plus_not_paid_yet_title
        messageResId = ResStrings.halffare_plus_not_paid_yet_message
        errorType = ErrorType.HINT
    }
}
