/*
 * Tracking event holding the beacons from one scan. Its serial name "beaconScan" identifies this
 * subtype among TrackingEvent kinds when serialized.
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.ScannedBeacon
import com.zalririx.sdk.internal.domains.events.TrackingEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("beaconScan")
internal class BeaconScanEvent : TrackingEvent {
    private val beacons: List<ScannedBeacon>

    constructor(
        beacons: List<ScannedBeacon>,
        source: TrackingEventSource,
        timestamp: EventTimestamp
    ) : super(source, timestamp) {
        this.beacons = beacons
    }

    /**
     * first() throws NoSuchElementException if the list is empty.
     */
    val firstBeacon: ScannedBeacon
        get() = beacons.first()
}
