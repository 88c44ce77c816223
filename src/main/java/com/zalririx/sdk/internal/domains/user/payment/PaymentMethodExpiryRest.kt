/*
 * Serializable month-and-year expiry implementing PaymentMethodExpiry; neither value is
 * range-checked when constructed.
 */
package com.zalririx.sdk.internal.domains.user.payment

import com.zalririx.sdk.api.domains.user.payment.PaymentMethodExpiry
import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentMethodExpiryRest(override val month: Int, override val year: Int) : PaymentMethodExpiry
