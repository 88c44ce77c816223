/*
 * Defines a tracking event that carries nothing beyond the source and timestamp handed to
 * TrackingEvent, serialized under the type name "heartbeat".
 */
package com.zalririx.sdk.internal.domains.events

import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.domains.TrackingEventSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("heartbeat")
internal class HeartbeatEvent : TrackingEvent {
    constructor(source: TrackingEventSource, timestamp: EventTimestamp) : super(source, timestamp)
}
