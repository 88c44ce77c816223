package com.zalririx.sdk.api.domains.user.payment

/**
 * A card payment method to be registered, which expires.
 */
sealed interface ExpiringPaymentMethodDraft : PaymentMethodDraft {
    val expiry: PaymentMethodExpiry
    val maskedCreditCard: String
}
