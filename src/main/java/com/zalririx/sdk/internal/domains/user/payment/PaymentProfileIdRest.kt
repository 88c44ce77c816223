/*
 * Serializable inline wrapper that types a payment profile id string as PaymentProfileId.
 */
package com.zalririx.sdk.internal.domains.user.payment

import com.zalririx.sdk.api.domains.user.payment.PaymentProfileId
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class PaymentProfileIdRest(val value: String) : PaymentProfileId {
    /**
     * Returns the wrapped string as is.
     */
    override fun value(): String = value
}
