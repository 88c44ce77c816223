/*
 * Wraps the list of planned trips; if the trips key is absent, the list is empty.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CommutingRoutePlannedTripsDto(
    public val trips: List<CommutingRoutePlannedTripDto> = emptyList(),
)
