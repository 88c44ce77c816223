/*
 * Serializable Adyen payment settings implementing AdyenPaymentProvider; in polymorphic decoding,
 * the serial name "adyen" selects this class, and the payment method list is read through
 * PaymentMethodTypeListSerializer.
 */
package com.zalririx.sdk.internal.domains.user.payment

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.user.payment.AdyenPaymentProvider
import com.zalririx.sdk.api.domains.user.payment.PaymentMethodType
import com.zalririx.sdk.internal.PaymentMethodTypeListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@SerialName("adyen")
internal data class AdyenPaymentProviderRest(
    override val merchantId: String,
    override val currency: String,

    @Serializable(
        with = PaymentMethodTypeListSerializer::class,
    )
    override val paymentMethodTypes: List<PaymentMethodType>,

    override val countryCode: String,
) : AdyenPaymentProvider
