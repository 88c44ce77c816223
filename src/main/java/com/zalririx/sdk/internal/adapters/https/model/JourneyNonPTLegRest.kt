/*
 * Models a NonPT journey leg with start and end instants and a transport type, both serializable
 * and exposed through JourneyNonPTLeg.
 */
package com.zalririx.sdk.internal.adapters.https.model

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.journey.v3.JourneyNonPTLeg
import com.zalririx.sdk.api.domains.journey.v3.NonPTTransportType
import com.zalririx.sdk.internal.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@SerialName(JourneyNonPTLegRest.TYPE)
internal data class JourneyNonPTLegRest(
    @Keep
    @Serializable(with = InstantSerializer::class)
    override val startTime: Instant,
    @Keep
    @Serializable(with = InstantSerializer::class)
    override val endTime: Instant,
    @Keep
    override val transportType: NonPTTransportType
) : JourneyLegRest(), JourneyNonPTLeg {

    /**
     * Computed getter with no backing field, so kotlinx.serialization does not write type as a
     * property; it only echoes TYPE.
     */
    override val type: String get() = TYPE

    companion object {
        const val TYPE = "NonPT"
    }
}
