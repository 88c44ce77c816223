package com.zalririx.sdk.api.domains.journey.v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Why a journey was checked out.
 */
@Serializable
enum class JourneyCheckoutReason {
    @SerialName("trackingIdle")
    TRACKING_IDLE,

    @SerialName("backendAutoClose")
    BACKEND_AUTO_CLOSE,

    @SerialName("beOut")
    BE_OUT,

    @SerialName("userAction")
    USER_ACTION,

    @SerialName("unknown")
    UNKNOWN,
}
