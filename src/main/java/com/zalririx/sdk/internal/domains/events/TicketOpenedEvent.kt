/*
 * Declares an app-sourced tracking event, serialized under the name "ticketOpened", that carries
 * only the base fields.
 */
package com.zalririx.sdk.internal.domains.events

import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.domains.TrackingEventSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("CanSealedSubClassBeObject")
@Serializable
@SerialName("ticketOpened")
class TicketOpenedEvent : TrackingEvent {
    /**
     * The base constructor also samples the device clock.
     */
    constructor(timestamp: EventTimestamp) : super(TrackingEventSource.APP, timestamp)
}
