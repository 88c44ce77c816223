/*
 * Models a checkout as a serializable tracking event whose polymorphic type tag is "checkout"; it
 * adds a warning flag and a reason, and hands source and timestamp to the TrackingEvent
 * constructor.
 */
package com.zalririx.sdk.internal.domains.events

import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.domains.TrackingEventSource
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("checkout")
internal class CheckoutEvent : TrackingEvent {
    val fromWarning: Boolean
    val reason: CheckoutReason

    constructor(
        fromWarning: Boolean,
        reason: CheckoutReason,
        eventSource: TrackingEventSource,
        timestamp: EventTimestamp
    ) : super(
        source = eventSource,
        time = timestamp
    ) {
        this.fromWarning = fromWarning
        this.reason = reason
    }
}
