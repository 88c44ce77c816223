package com.zalririx.sdk.api.domains.user.payment

/**
 * MobilePay settings. The merchant id may be absent.
 */
interface MobilePayPaymentProvider {
    val merchantId: String?
    val currency: String
    val paymentMethodTypes: List<PaymentMethodType>
    val countryCode: String
}
