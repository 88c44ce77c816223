/*
 * Carries a payment provider's settings decoded from JSON behind the public
 * DatatransPaymentProvider interface.
 */
package com.zalririx.sdk.internal.domains.user.payment

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.user.payment.DatatransPaymentProvider
import com.zalririx.sdk.api.domains.user.payment.PaymentMethodType
import com.zalririx.sdk.internal.PaymentMethodTypeListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name "datatrans" tags this subtype in polymorphic JSON; the check-in list is read from
 * the key "checkinPaymentMethodTypes" (lower-case i), and both lists decode through
 * PaymentMethodTypeListSerializer.
 */
@SerialName("datatrans")
@Serializable
@Keep
internal data class DatatransPaymentProviderRest(
    override val merchantId: String,
    override val currency: String,
    @Serializable(PaymentMethodTypeListSerializer::class)
    override val paymentMethodTypes: List<PaymentMethodType>,
    @SerialName("checkinPaymentMethodTypes")
    @Serializable(PaymentMethodTypeListSerializer::class)
    override val checkInPaymentMethodTypes: List<PaymentMethodType>
) : DatatransPaymentProvider
