package com.zalririx.sdk.api.domains.user.payment

/**
 * Datatrans settings: the merchant, the currency and the payment method types it accepts.
 */
interface DatatransPaymentProvider {
    val merchantId: String
    val currency: String
    val paymentMethodTypes: List<PaymentMethodType>
    val checkInPaymentMethodTypes: List<PaymentMethodType>
}
