package com.zalririx.sdk.api.domains.user.payment

/**
 * Month and year until which a card can be charged.
 */
interface PaymentMethodExpiry {
    val month: Int
    val year: Int
}
