package com.zalririx.sdk.internal

import com.zalririx.sdk.api.domains.user.payment.PaymentMethod
import com.zalririx.sdk.internal.domains.user.payment.methods.EasyPayPaymentMethodRest
import com.zalririx.sdk.internal.domains.user.payment.methods.GooglePayPaymentMethodRest
import com.zalririx.sdk.internal.domains.user.payment.methods.KlarnaPaymentMethodRest
import com.zalririx.sdk.internal.domains.user.payment.methods.MasterCardPaymentMethodRest

/**
 * Payment methods of a kind this SDK does not know are left out of the list.
 */
internal object PaymentMethodListSerializer : TypeKeyedListSerializer<PaymentMethod>(
    listOf(
        Kind("easyPay", EasyPayPaymentMethodRest::class, EasyPayPaymentMethodRest.serializer()),
        Kind("googlePay", GooglePayPaymentMethodRest::class, GooglePayPaymentMethodRest.serializer()),
        Kind("klarnaPayNow", KlarnaPaymentMethodRest::class, KlarnaPaymentMethodRest.serializer()),
        Kind("masterCard", MasterCardPaymentMethodRest::class, MasterCardPaymentMethodRest.serializer()),
    ),
)
