/*
 * User-facing hint shown when the half-fare plus is locked; the init block sets its title, message
 * and hint style.
 */
package ch.sbb.mobile.android.vnext.common.oevg

import ch.sbb.mobile.android.vnext.R.string as ResStrings

import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException
import com.cyletec.AlertStyle as ErrorType

class OevgLockedException : UserFacingException() {

    init {
        titleResId = ResStrings.halffare_plus_locked_title
        messageResId = ResStrings.halffare_plus_locked_message
        errorType = ErrorType.HINT
    }
}
