/*
 * Records clock details as a serializable tracking event tagged "clockInfo", holding a check-in
 * flag and a time zone string, with source and timestamp forwarded to TrackingEvent.
 */
package com.zalririx.sdk.internal.domains.events

import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.domains.TrackingEventSource
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("clockInfo")
internal class ClockInfoEvent : TrackingEvent {
    /**
     * Encoded under the key "fromCheckin" rather than the property name.
     */
    @SerialName("fromCheckin")
    val isFromCheckin: Boolean
    val timeZone: String

    constructor(
        isFromCheckin: Boolean,
        timeZone: String,
        source: TrackingEventSource,
        timestamp: EventTimestamp
    ) : super(
        source = source,
        time = timestamp
    ) {
        this.isFromCheckin = isFromCheckin
        this.timeZone = timeZone
    }
}
