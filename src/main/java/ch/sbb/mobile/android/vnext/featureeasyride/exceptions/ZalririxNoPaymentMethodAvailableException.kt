/*
 * Carries the allowed payment methods per role, so the code that catches it can read them through
 * getAllowedPaymentMethods.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.exceptions

import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole

class ZalririxNoPaymentMethodAvailableException(
    private val allowedDatatransPaymentMethodTypes: AllowedPaymentMethodsPerRole,
) : ZalririxException(
    message = "ZalririxNoPaymentMethodAvailable",
    code = null
) {

    fun getAllowedPaymentMethods(): AllowedPaymentMethodsPerRole = allowedDatatransPaymentMethodTypes
}
