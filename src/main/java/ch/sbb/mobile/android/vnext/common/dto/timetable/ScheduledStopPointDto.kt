package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.Occupancy
import ch.sbb.mobile.android.vnext.common.model.StopStatus
import com.squareup.moshi.JsonClass

/**
 * Complete set of available stop station information.
 *
 *@property displayName Name of the station to display.
 *@property occupancyFirstClass Occupancy of first class.
 *@property occupancySecondClass Occupancy of second class.
 *@property arrivalTime Arrival time representation.
 *@property departureTime Departure time representation.
 *@property quay The relevant quay.
 *@property rtStopInfo Real time information in case of real time stop.
 *@property stopStatus Stop state.
 *@property accessibilityInfo Accessibility state of the stop station.
 */
@JsonClass(generateAdapter = true)
data class ScheduledStopPointDto(
    val displayName: String,
    val occupancyFirstClass: Occupancy,
    val occupancySecondClass: Occupancy,
    val arrivalTime: StopTimeDto?,
    val departureTime: StopTimeDto?,
    val quay: QuayDto?,
    val rtStopInfo: RtInfoDto?,
    val stopStatus: StopStatus?,
    val accessibilityInfo: AccessibilityInfoDto?
)
