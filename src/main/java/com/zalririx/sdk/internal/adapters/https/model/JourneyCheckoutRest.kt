/*
 * Holds a journey checkout as a kotlinx.serialization model that also implements the
 * JourneyCheckout domain interface, so a decoded value can be returned as that interface.
 */
package com.zalririx.sdk.internal.adapters.https.model

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.journey.v3.JourneyCheckout
import com.zalririx.sdk.api.domains.journey.v3.JourneyCheckoutReason
import com.zalririx.sdk.internal.InstantSerializer
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class JourneyCheckoutRest(
    @Keep
    override val reason: JourneyCheckoutReason,
    @Keep
    @Serializable(with = InstantSerializer::class)
    override val timestamp: Instant,
    @Keep
    @Serializable(with = InstantSerializer::class)
    override val trackerClosedAt: Instant
) : JourneyCheckout
