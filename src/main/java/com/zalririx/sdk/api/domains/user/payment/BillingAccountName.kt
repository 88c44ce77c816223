/*
 * Wraps a billing account name in a value type. Its factory runs NameValidator on the string
 * before building BillingAccountNameRest, so if validation throws, no instance is created.
 */
package com.zalririx.sdk.api.domains.user.payment

import com.zalririx.sdk.internal.NameValidator
import com.zalririx.sdk.internal.domains.user.payment.BillingAccountNameRest

interface BillingAccountName {
    fun value(): String

    companion object {
        @JvmStatic
        fun create(value: String): BillingAccountName {
            NameValidator.validate(value)
            return BillingAccountNameRest(value)
        }
    }
}
