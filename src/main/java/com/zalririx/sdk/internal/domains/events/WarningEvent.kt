/*
 * Defines a serializable warning event that adds no fields of its own and carries only a
 * timestamp.
 */
package com.zalririx.sdk.internal.domains.events

import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.domains.TrackingEventSource
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("warning")
internal class WarningEvent : TrackingEvent {

    /**
     * The source is always fixed to APP, so callers supply only the timestamp.
     */
    constructor(timestamp: EventTimestamp) : super(TrackingEventSource.APP, timestamp)
}
