/*
 * Carries one itinerary stop as decoded by Moshi and converts it into a StationStopPoint. The
 * conversion copies names, occupancy, texts and accessibility text directly. It takes times,
 * tracks and quay data from the nested time, quay and real-time info objects, and splits
 * stopStatus into separate boolean flags. The caller supplies stationPosition, since the stop's
 * own data does not contain it.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import stoppoint.StationPosition
import stoppoint.StationStopPoint
import stoppoint.StopPointStatusInfo

import com.squareup.moshi.JsonClass

import ch.sbb.mobile.android.vnext.common.model.DelayState
import ch.sbb.mobile.android.vnext.common.model.Occupancy
import ch.sbb.mobile.android.vnext.common.model.StopStatus

@JsonClass(generateAdapter = true)
class ItineraryStopPointDto(
    val displayName: String,
    val occupancyFirstClass: Occupancy,
    val occupancySecondClass: Occupancy,
    val arrivalTime: StopTimeDto?,
    val departureTime: StopTimeDto?,
    val quay: QuayDto?,
    val stopTextDetails: List<String>,
    val stopStatus: StopStatus?,
    val virtual: Boolean,
    val rtStopInfo: RtInfoDto?,
    val accessibilityText: String,
    val accessibilityInfo: AccessibilityInfoDto?,
) {
    /**
     * When arrivalTime, departureTime or quay is null, the matching times, tracks and quay are
     * null and hasRealQuay is false. At most one of isQuayUnknownBefore, isQuayLost and
     * isStopCanceled is true, because each compares stopStatus with a different value (UNPLANNED,
     * NOT_SERVICED, CANCELLED). A null stopStatus leaves all three false. traverseInfo and the
     * positional argument are always null.
     */
    fun toStationStopPoint(stationPosition: StationPosition): StationStopPoint =
        StationStopPoint(
            displayName = displayName,
            departureTimeplanned = departureTime?.b(),
            arrivalTimeplanned = arrivalTime?.b(),
            departureTimeRt = departureTime?.c(),
            arrivalTimeRt = arrivalTime?.c(),
            quay = quay?.b(),
            traverseInfo = null,
            occupancyFirstClass = occupancyFirstClass,
            occupancySecondClass = occupancySecondClass,
            statusInfo =
                StopPointStatusInfo(
                    realArrivalTime = arrivalTime?.d(),
                    realDepartureTime = departureTime?.d(),
                    realDepartureTrack = departureTime?.a()?.b(),
                    realArrivalTrack = arrivalTime?.a()?.b(),
                    hasRealQuay = quay?.a() == true,
                    isQuayUnknownBefore = stopStatus == StopStatus.UNPLANNED,
                    isQuayLost = stopStatus == StopStatus.NOT_SERVICED,
                    reason = rtStopInfo?.b(),
                    reasonType = rtStopInfo?.a(),
                    isStopCanceled = stopStatus == StopStatus.CANCELLED,
                    isDelayed = rtStopInfo?.b() == DelayState.DELAYED,
                ),
            isBusLeg = virtual,
            stationPosition = stationPosition,
            stopTextDetails = stopTextDetails,
            null,
            accessibilityText = accessibilityText,
            accessibilityDetails = accessibilityInfo?.c(),
        )
}
