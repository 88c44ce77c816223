package com.zalririx.sdk.api.domains.user.payment

import com.zalririx.sdk.api.domains.Instant

/**
 * A payment method registered on the user's billing account.
 */
interface PaymentMethod {
    val id: PaymentMethodId
    val displayName: String
    val createdAt: Instant
    val status: PaymentMethodStatus
    val paymentProviderType: PaymentProviderType
}
