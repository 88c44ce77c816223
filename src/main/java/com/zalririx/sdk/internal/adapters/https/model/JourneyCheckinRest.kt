/*
 * REST form of a journey check-in that holds only its timestamp, which InstantSerializer converts
 * to and from JSON. @Keep keeps the class and field under code shrinking.
 */
package com.zalririx.sdk.internal.adapters.https.model

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.journey.v3.JourneyCheckin
import com.zalririx.sdk.internal.InstantSerializer
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class JourneyCheckinRest constructor(
    @Keep
    @Serializable(InstantSerializer::class)
    override val timestamp: Instant
) : JourneyCheckin
