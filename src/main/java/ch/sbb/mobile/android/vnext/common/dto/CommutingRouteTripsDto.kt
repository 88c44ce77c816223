/*
 * Holds a header and trips, which are required, plus an optional state, an optional list of
 * highlighted integers and an optional infobox.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommutingRouteTripsDto(
    val header: CommutingRouteTripsHeaderDto,
    val state: CommutingRouteStateDto?,
    val highlightedTrips: List<Int>?,
    val trips: ConnectionInformationDto,
    val infobox: InfoboxDto?,
)
