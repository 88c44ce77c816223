/*
 * Wraps a payment profile name. Its factory runs NameValidator first, the same check used for
 * billing account names, before building PaymentProfileNameRest.
 */
package com.zalririx.sdk.api.domains.user.payment

import com.zalririx.sdk.internal.NameValidator

interface PaymentProfileName {
    fun value(): String

    companion object {
        @JvmStatic
        fun create(value: String): PaymentProfileName {
            NameValidator.validate(value)
            return PaymentProfileNameRest(value)
        }
    }
}
