/*
 * Holds a Klarna payment method's fields as a kotlinx.serialization class that implements
 * KlarnaPaymentMethod, with "klarnaPayNow" as its serial name.
 */
package com.zalririx.sdk.internal.domains.user.payment.methods

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.user.payment.KlarnaPaymentMethod
import com.zalririx.sdk.api.domains.user.payment.PaymentMethodStatus
import com.zalririx.sdk.api.domains.user.payment.PaymentProviderType
import com.zalririx.sdk.internal.InstantSerializer
import com.zalririx.sdk.internal.domains.user.payment.PaymentMethodIdRest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This is a plain class, not a data class, so instances compare by identity. Unlike the MasterCard
 * variant, it has no expiry or masked card number. createdAt needs InstantSerializer to be read
 * and written.
 */
@Serializable
@SerialName("klarnaPayNow")
internal class KlarnaPaymentMethodRest(
        override val id: PaymentMethodIdRest,
        override val displayName: String,
        @Serializable(with = InstantSerializer::class)
        override val createdAt: Instant,
        override val status: PaymentMethodStatus,
        override val paymentProviderType: PaymentProviderType) : KlarnaPaymentMethod
