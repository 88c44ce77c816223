/*
 * Holds the serializable wire model for a Google Pay payment method, decoded by
 * kotlinx.serialization and exposed to callers as the public GooglePayPaymentMethod interface.
 */
package com.zalririx.sdk.internal.domains.user.payment.methods

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.user.payment.GooglePayPaymentMethod
import com.zalririx.sdk.api.domains.user.payment.PaymentMethodStatus
import com.zalririx.sdk.api.domains.user.payment.PaymentProviderType
import com.zalririx.sdk.internal.domains.user.payment.PaymentMethodIdRest
import com.zalririx.sdk.internal.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Chosen when the polymorphic discriminator reads "googlePay"; as a plain class rather than a data
 * class, instances compare by reference, not by field values.
 */
@Serializable
@SerialName(value = "googlePay")
internal class GooglePayPaymentMethodRest(
  override val id: PaymentMethodIdRest,
  override val displayName: String,
  @Serializable(with = InstantSerializer::class) override val createdAt: Instant,
  override val status: PaymentMethodStatus,
  override val paymentProviderType: PaymentProviderType,
) : GooglePayPaymentMethod
