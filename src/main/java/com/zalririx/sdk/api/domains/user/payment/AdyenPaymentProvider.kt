package com.zalririx.sdk.api.domains.user.payment

/**
 * Adyen settings: the merchant, the currency, the country and the payment method types it accepts.
 */
interface AdyenPaymentProvider {
    val merchantId: String
    val currency: String
    val paymentMethodTypes: List<PaymentMethodType>
    val countryCode: String
}
