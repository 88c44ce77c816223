/*
 * Turns any exception into a UserFacingException for a failed immediate charge, taking its UI
 * error and retry flag from the converted original.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.exceptions

import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException
import ch.sbb.mobile.android.vnext.common.model.UiError

class EasyRideImmediateChargeFailedException private constructor(
    private val reason: UserFacingException,
) : UserFacingException() {

    /**
     * Read from the wrapped exception at construction, not from this instance's own hasRetry.
     */
    private val retryable = reason.hasRetry

    constructor(exception: Exception) : this(UserFacingException.from(exception))

    override fun toUiError(): UiError = reason.toUiError()

    fun isRetryable(): Boolean = retryable
}
