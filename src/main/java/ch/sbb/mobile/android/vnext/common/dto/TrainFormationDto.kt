/*
 * Describes a train's formation at one station, with legend lists and train groups; every property
 * is nullable, so any key may be missing.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainFormationDto(
    @Json(name = "haltestelleName") val stationName: String?,
    @Json(name = "fahrtrichtung") val drivingDirection: String?,
    @Json(name = "legende") val legend: List<LegendItemDto>?,
    val legendOccupancyItems: List<LegendItemDto>?,
    @Json(name = "zuggruppen") val trainGroups: List<TrainGroupDto>?
)
