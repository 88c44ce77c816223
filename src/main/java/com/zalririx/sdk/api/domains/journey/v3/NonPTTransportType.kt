package com.zalririx.sdk.api.domains.journey.v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a leg outside public transport was travelled.
 */
@Serializable
enum class NonPTTransportType {
    @SerialName("pedestrian")
    PEDESTRIAN,

    @SerialName("car")
    CAR,

    @SerialName("unknown")
    UNKNOWN,
}
