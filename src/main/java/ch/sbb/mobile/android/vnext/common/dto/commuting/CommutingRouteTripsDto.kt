/*
 * Bundles a route header, optional state, highlight indexes, trip search results and optional
 * infobox for JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSearchResponseDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommutingRouteTripsDto(
    val header: CommutingRouteTripsHeaderDto,
    val state: CommutingRouteStateDto?,
    val highlightedTrips: List<Int>?,
    val trips: TripSearchResponseDto,
    val infobox: InfoboxDto?
)
