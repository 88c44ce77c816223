/*
 * Serializable inline wrapper that gives a payment method id string the PaymentMethodId type,
 * encoded as the bare string.
 */
package com.zalririx.sdk.internal.domains.user.payment

import com.zalririx.sdk.api.domains.user.payment.PaymentMethodId
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class PaymentMethodIdRest(
    val value: String,
) : PaymentMethodId {
    /**
     * Exposes the wrapped string unchanged.
     */
    override fun value(): String = value
}
