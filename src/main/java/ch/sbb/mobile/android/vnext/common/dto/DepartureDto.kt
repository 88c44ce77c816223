/*
 * Describes one departure as read from JSON, mapping mostly German keys such as vonHaltestelle,
 * abfahrt and gleis to English property names through @Json.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter requires every non-nullable property to be present and non-null; only
 * trainFormation and journeyInformation may be null. Dates and times stay as unparsed strings, and
 * hasAlternativeStop and alternativeStop come from two distinct keys.
 */
@JsonClass(generateAdapter = true)
data class DepartureDto(
    @Json(name = "vonHaltestelle") val departureStation: PlaceDto,
    @Json(name = "abfahrtDatum") val expectedDepartureDate: String,
    @Json(name = "abfahrt") val expectedDepartureTime: String,
    @Json(name = "abfahrtAktuellDatum") val actualDepartureDate: String,
    @Json(name = "abfahrtAktuell") val actualDepartureTime: String,
    @Json(name = "richtung") val direction: String,
    @Json(name = "gleis") val platform: String,
    @Json(name = "platformChange") val isPlatformChange: Boolean,
    @Json(name = "cancellation") val isCancellation: Boolean,
    @Json(name = "delayed") val isDelayed: Boolean,
    @Json(name = "transportNewStops") val hasTransportNewStops: Boolean,
    @Json(name = "transportPassageStops") val hasTransportPassageStops: Boolean,
    @Json(name = "hasAlternativeStop") val hasAlternativeStop: Boolean,
    @Json(name = "zugformation") val trainFormation: TrainFormationDto?,
    @Json(name = "zuglauf") val journeyInformation: JourneyInformationDto?,
    @Json(name = "alternativeStop") val alternativeStop: Boolean,
)
