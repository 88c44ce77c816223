/*
 * Holds a trip's legs, optional real-time info and its legend, as read from JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripDetailListDto(
    val legs: List<TripLegDto>,
    val rtTripInfo: RtInfoDto?,
    val legend: LegendDto,
)
