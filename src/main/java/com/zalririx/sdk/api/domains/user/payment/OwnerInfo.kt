/*
 * Holds the list of payment methods configured for an account owner. Its factory wraps the given
 * list in OwnerInfoRest.
 */
package com.zalririx.sdk.api.domains.user.payment

import com.zalririx.sdk.internal.domains.user.payment.OwnerInfoRest

interface OwnerInfo {
    fun paymentMethods(): List<PaymentMethod>

    companion object {
        @JvmStatic
        fun create(paymentMethods: List<PaymentMethod>): OwnerInfo =
            OwnerInfoRest(paymentMethods)
    }
}
