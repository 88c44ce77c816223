/*
 * Holds the fields shared by the tracking events: their source, the event time, how that time was
 * obtained, and a device-clock reading. Subclasses pass an EventTimestamp to the protected
 * secondary constructor, which maps its type to a clock source. The persistence ID is not
 * serialized and starts at zero.
 */
package com.zalririx.sdk.internal.domains.events

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.ClockSourceSerializer
import com.zalririx.sdk.internal.DeviceClock
import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.InstantSerializer
import com.zalririx.sdk.internal.TimestampType
import com.zalririx.sdk.internal.domains.ClockSource
import com.zalririx.sdk.internal.domains.TrackingEventSource
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// Subclasses are serialized polymorphically by their serial names.
@Serializable
abstract class TrackingEvent protected constructor(
    val source: TrackingEventSource,

    @Serializable(with = InstantSerializer::class)
    val timestamp: Instant,

    @Serializable(with = ClockSourceSerializer::class)
    val clockSource: ClockSource,

    @Serializable(with = InstantSerializer::class)
    val deviceTimestamp: Instant
) {
    /**
     * deviceTimestamp is read from a new DeviceClock when the event is built, so it can differ
     * from timestamp when a server clock is used.
     */
    protected constructor(source: TrackingEventSource, time: EventTimestamp)
            : this(
        source,
        time.instant(),
        when (time.type()) {
            // Any type not listed falls back to CLIENT, the same as device time.
            TimestampType.DEVICE_TIME -> ClockSource.CLIENT
            TimestampType.SERVER_CLOCK -> ClockSource.CLIENT_SERVER
            TimestampType.OFFSET_SERVER_CLOCK -> ClockSource.CLIENT_SERVER_FIXED_OFFSET
            else -> ClockSource.CLIENT
        },
        DeviceClock().now()
    )


    /**
     * An ID used for persisting events.
     */
    @Transient
    var persistenceId: Long = 0

}
