/*
 * Defines a tracking event carrying an arbitrary JSON payload labelled by a subtype, with source
 * and timestamp handed to the TrackingEvent base.
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.domains.events.TrackingEvent
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("data")
class DataEvent : TrackingEvent {
    val subtype: String
    val data: JsonElement

    constructor(
        subtype: String,
        data: JsonElement,
        source: TrackingEventSource,
        timestamp: EventTimestamp
    ) : super(source, timestamp) {
        this.subtype = subtype
        this.data = data
    }
}
