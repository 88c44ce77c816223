package com.zalririx.sdk.internal.domains.user.payment.methods

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.user.payment.MasterCardPaymentMethod
import com.zalririx.sdk.api.domains.user.payment.PaymentMethodStatus
import com.zalririx.sdk.api.domains.user.payment.PaymentProviderType
import com.zalririx.sdk.internal.InstantSerializer
import com.zalririx.sdk.internal.domains.user.payment.PaymentMethodExpiryRest
import com.zalririx.sdk.internal.domains.user.payment.PaymentMethodIdRest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represent a MasterCard paymentMethod's body
 *
 * @property id the payment's ID
 * @property displayName the payment's display Name
 * @property createdAt the payment's creation date
 * @property status the payment method's status
 * @property expiry the payment card's expiry
 * @property maskedCreditCard the payment card's masked card number
 * @property paymentProviderType the payment's provider type
 */

@Serializable
@SerialName("masterCard")
internal data class MasterCardPaymentMethodRest(
        override val id: PaymentMethodIdRest,
        override val displayName: String,
        @Serializable(with = InstantSerializer::class)
        override val createdAt: Instant,
        override val status: PaymentMethodStatus,
        override val expiry: PaymentMethodExpiryRest,
        override val maskedCreditCard: String,
        override val paymentProviderType: PaymentProviderType
) : MasterCardPaymentMethod
