/*
 * Models a telemetry record made of an event type string, a creation instant and a
 * string-to-string data map. The secondary constructor lets callers pass a Type enum value instead
 * of a raw string. The companion constants name keys that callers can use in the data map.
 */
package com.zalririx.sdk.internal.domains.telemetry

import com.zalririx.sdk.api.domains.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal data class TelemetryEvent(
    val type: String,
    val createdAt: Instant,
    val data: Map<String, String>,
) {
    // The type is stored as its serial name, without the surrounding JSON quotes
    constructor(type: Type, createdAt: Instant, data: Map<String, String>) : this(
        type = Json.encodeToString(type).trim('"'),
        createdAt = createdAt,
        data = data
    )

    /**
     * The serial names, not the Kotlin names, become the stored type strings; for example,
     * ServiceStart is stored as "serviceStarted".
     */
    @Serializable
    internal enum class Type {
        @SerialName("bootstrapCheck")
        BootstrapCheck,

        @SerialName("checkInBegin")
        CheckInBegin,

        @SerialName("checkInRetry")
        CheckInRetry,

        @SerialName("checkInFailed")
        CheckInFailed,

        @SerialName("checkInSuccess")
        CheckInSuccess,

        @SerialName("checkOutBegin")
        CheckOutBegin,

        @SerialName("checkOutEnd")
        CheckOutEnd,

        @SerialName("trackerResume")
        TrackerResume,

        @SerialName("serviceStarted")
        ServiceStart,

        @SerialName("android:positionMonitorFailure")
        PositionMonitorFailure,
    }

    /**
     * These are key names for the data map; the class itself accepts any map and does not check
     * its keys against them.
     */
    companion object {
        internal const val ATTEMPT = "attempt"
        internal const val INIT_TIME = "initTime"
        internal const val PROCESS_TIME = "processTime"

        internal const val RESULT = "result"
        internal const val ERROR = "error"
        internal const val REASON = "reason"
        internal const val MESSAGE = "message"
    }
}
