/*
 * Declares an app-sourced tracking event, serialized under the name "syncFailure", that carries
 * only the base fields.
 */
package com.zalririx.sdk.internal.domains.events

import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.domains.TrackingEventSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("syncFailure")
class SyncFailureEvent : TrackingEvent {
    /**
     * The base constructor derives the clock source from the timestamp type.
     */
    constructor(timestamp: EventTimestamp) : super(TrackingEventSource.APP, timestamp)
}
