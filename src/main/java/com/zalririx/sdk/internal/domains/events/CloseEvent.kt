/*
 * Marks a close as a serializable tracking event tagged "closed"; it adds no fields of its own and
 * passes source and timestamp positionally to TrackingEvent.
 */
package com.zalririx.sdk.internal.domains.events

import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.domains.TrackingEventSource
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("closed")
internal class CloseEvent : TrackingEvent {
    constructor(
        source: TrackingEventSource,
        timestamp: EventTimestamp
    ) : super(
        source, timestamp
    )
}
