/*
 * Describes what a check-in station was derived from: a scanned beacon or a position with
 * accuracy, each with a timestamp. Because the interface is sealed, a when over it can be
 * exhaustive. Each case's type returns its matching CheckInStationSourceType constant.
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.api.domains.GeoJsonPoint
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.ScannedBeacon

internal sealed interface CheckInStationSource {
    val timestamp: Instant
    val type: CheckInStationSourceType

    data class Beacon(
        override val timestamp: Instant,
        val beacon: ScannedBeacon
    ) : CheckInStationSource {
        override val type: CheckInStationSourceType
            get() = CheckInStationSourceType.BEACON
    }

    data class Position(
        override val timestamp: Instant,
        val position: GeoJsonPoint,
        val accuracy: Float
    ) : CheckInStationSource {
        override val type: CheckInStationSourceType
            get() = CheckInStationSourceType.POSITION
    }
}
