/*
 * Serializable origin of a tracking event; four sources have lowercase serial names, while UNKNOWN
 * keeps its constant name.
 */
package com.zalririx.sdk.internal.domains

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TrackingEventSource {
    @SerialName("app")
    APP,

    @SerialName("user")
    USER,

    @SerialName("jm")
    JM,

    @SerialName("system")
    SYSTEM,

    UNKNOWN
}
