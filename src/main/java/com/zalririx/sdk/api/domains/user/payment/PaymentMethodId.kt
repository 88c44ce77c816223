/*
 * Wraps a payment method identifier string in a value type. The factory builds PaymentMethodIdRest
 * with no validation.
 */
package com.zalririx.sdk.api.domains.user.payment

import com.zalririx.sdk.internal.domains.user.payment.PaymentMethodIdRest

interface PaymentMethodId {
    fun value(): String

    companion object {
        @JvmStatic
        fun create(value: String): PaymentMethodId =
            PaymentMethodIdRest(value)
    }
}
