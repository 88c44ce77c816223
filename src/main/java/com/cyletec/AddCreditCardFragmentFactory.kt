package com.cyletec

import androidx.core.os.bundleOf
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole

/**
 * Stand-in written from its caller (PaymentMethodAddCreditCardFragment): builds AddCreditCardFragment
 * with the arguments it and its presenter read back.
 */
object AddCreditCardFragmentFactory {

    @JvmStatic
    fun newInstance(
        allowedPaymentMethodsPerRole: AllowedPaymentMethodsPerRole,
        roleId: String?,
        scope: ProductType,
    ): AddCreditCardFragment = AddCreditCardFragment().apply {
        arguments = bundleOf(
            "ARG_ALLOWED_PAYMENT_METHODS_PER_ROLE" to allowedPaymentMethodsPerRole,
            "ARG_ROLE_ID" to roleId,
            "ARG_PAYMENT_METHOD_SCOPE" to scope,
        )
    }
}
