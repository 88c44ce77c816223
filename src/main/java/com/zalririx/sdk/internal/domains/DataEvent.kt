package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.domains.events.TrackingEvent
import kotlinx.serialization.json.JsonElement as w_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded with the discriminator "data" when serialized polymorphically as a TrackingEvent.
 */
@Serializable
@SerialName("data")
class DataEvent : TrackingEvent {
    val subtype: String
    val data: w_2

    constructor(
        subtype: String,
        data: w_2,
        source: TrackingEventSource,
        timestamp: EventTimestamp
    ) : super(source, timestamp) {
        this.subtype = subtype
        this.data = data
    }
}
