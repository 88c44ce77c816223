package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.journeyinformation.model.JourneyStationPosition
import ch.sbb.mobile.android.vnext.common.model.Occupancy as OccupancyLevel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** represents a station in the responses journeyinformation objectives */
@JsonClass(generateAdapter = true)
data class JourneyInformationStationDto(
    @Json(name = "haltestelleName") val stationName: String,
    @Json(name = "abfahrtTime") val departureTime: String?,
    @Json(name = "ankunftTime") val arrivalTime: String?,
    @Json(name = "gleis") val track: String?,
    val trackLabelAccessibility: String?,
    val trackLabel: String?,
    @Json(name = "belegungErste") val occupancyFirst: OccupancyLevel = OccupancyLevel.UNKNOWN,
    @Json(name = "belegungZweite") val occupancySecond: OccupancyLevel = OccupancyLevel.UNKNOWN,
    val realtimeInfo: RealtimeInfoStationDto?,
    val virtual: Boolean = false,

    @Json(name = "partialZuglauf") val stationPosition: JourneyStationPosition,
    val serviceAttributes: List<String> = emptyList()
)
