package com.cyletec

/**
 * The product a ticket purchase or payment method selection is made for, with what its checkout
 * offers: Google Pay, business (B2B) payment methods, and whether the half fare plus balance is
 * blocked for it.
 */
enum class ProductType(
    val googlePaySupport: Boolean,
    val b2bSupport: Boolean,
    val blockedOevg: Boolean,
) {
    DEFAULT(true, true, false),
    INTERNATIONAL(true, true, true),
    EXPLORE_NATIONAL(true, true, false),
    EASY_RIDE(false, false, false),
    MY_RIDE(false, false, false),
    PARKANDRAIL(true, false, true),
}
