/*
 * Wraps a payment profile name string in an inline value class that serializes as the bare string.
 */
package com.zalririx.sdk.api.domains.user.payment

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class PaymentProfileNameRest(
    @Keep
    val value: String
) : PaymentProfileName {
    override fun value(): String = value
}
