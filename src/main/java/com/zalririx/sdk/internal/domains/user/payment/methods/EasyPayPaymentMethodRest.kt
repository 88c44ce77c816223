/*
 * Defines the serializable wire model for an EasyPay payment method, which callers see through the
 * public EasyPayPaymentMethod interface, while kotlinx.serialization maps JSON fields onto its
 * constructor properties.
 */
package com.zalririx.sdk.internal.domains.user.payment.methods

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.user.payment.EasyPayPaymentMethod
import com.zalririx.sdk.api.domains.user.payment.PaymentMethodStatus
import com.zalririx.sdk.api.domains.user.payment.PaymentProviderType
import com.zalririx.sdk.internal.domains.user.payment.PaymentMethodIdRest
import com.zalririx.sdk.internal.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * During polymorphic decoding, the discriminator value "easyPay" selects this class, and createdAt
 * is converted through InstantSerializer instead of a default serializer.
 */
@Serializable
@SerialName(value = "easyPay")
internal data class EasyPayPaymentMethodRest(
  override val id: PaymentMethodIdRest,
  override val displayName: String,
  @Serializable(with = InstantSerializer::class) override val createdAt: Instant,
  override val status: PaymentMethodStatus,
  override val paymentProviderType: PaymentProviderType,
) : EasyPayPaymentMethod
