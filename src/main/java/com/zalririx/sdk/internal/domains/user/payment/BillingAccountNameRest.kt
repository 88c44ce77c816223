/*
 * Wraps a billing account name string in a serializable inline value class, returned by
 * BillingAccountName.value().
 */
package com.zalririx.sdk.internal.domains.user.payment

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.user.payment.BillingAccountName
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class BillingAccountNameRest(
    @Keep
    val value: String,
) : BillingAccountName {
    override fun value(): String = value
}
