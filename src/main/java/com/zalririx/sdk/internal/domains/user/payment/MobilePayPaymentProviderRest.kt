/*
 * Carries decoded provider settings behind the public MobilePayPaymentProvider interface; unlike
 * the Datatrans one, merchantId may be null here, while countryCode must be present.
 */
package com.zalririx.sdk.internal.domains.user.payment

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.user.payment.MobilePayPaymentProvider
import com.zalririx.sdk.api.domains.user.payment.PaymentMethodType
import com.zalririx.sdk.internal.PaymentMethodTypeListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("mobilePay")
@Serializable
@Keep
internal data class MobilePayPaymentProviderRest(
    override val merchantId: String?,
    override val currency: String,
    @Serializable(PaymentMethodTypeListSerializer::class)
    override val paymentMethodTypes: List<PaymentMethodType>,
    override val countryCode: String
) : MobilePayPaymentProvider
