/*
 * Wraps the list of planned trips in a single JSON object field.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommutingRoutePlannedTripsDto(
    val trips: List<CommutingRoutePlannedTripDto>,
)
