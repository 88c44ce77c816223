package com.zalririx.sdk.api.domains.user.payment

/**
 * A card payment method, which expires.
 */
interface ExpiringPaymentMethod : PaymentMethod {
    val expiry: PaymentMethodExpiry
    val maskedCreditCard: String
}
