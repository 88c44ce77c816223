/*
 * Holds one connection parsed from JSON by Moshi, with German keys mapped to English property
 * names, and lazily derives planned and realtime departure and arrival date-times from its date
 * and time strings. The buffered arrival time builds on the realtime arrival value.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.Occupancy
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Duration
import java.time.LocalDateTime
import v7.DateTimeFormatter

/**
 * Keys missing from the JSON take the defaults shown; required non-null properties without
 * defaults make Moshi parsing fail.
 */
@JsonClass(generateAdapter = true)
data class ConnectionDto(
    val legendOccupancyItems: List<LegendItemDto> = emptyList(),
    val legendItems: List<LegendItemDto> = emptyList(),
    @Json(name = "verkehrstage") val daysOfOperation: List<DaysOfOperationDto> = emptyList(),
    var priceInfo: TripPriceInfoDto?,
    @Json(name = "verbindungSections") val connectionSections: List<ConnectionSectionDto> = emptyList(),
    @Json(name = "abfahrt") val departure: String,
    @Json(name = "ankunft") val destination: String,
    val transfers: Int,
    val vias: List<String> = emptyList(),
    val duration: String?,
    val durationAccessibility: String?,
    @Json(name = "abfahrtTime") val departureTime: String,
    @Json(name = "abfahrtDate") var departureDate: String,
    @Json(name = "ankunftTime") val destinationTime: String,
    @Json(name = "ankunftDate") var destinationDate: String,
    @Json(name = "abfahrtGleis") val departureTrack: String?,
    val departureTrackLabelAccessibility: String?,
    val departureTrackLabel: String?,
    val realtimeInfo: RealtimeInfoConnectionDto?,
    @Json(name = "belegungErste") val occupancyFirst: Occupancy = Occupancy.UNKNOWN,
    @Json(name = "belegungZweite") val occupancySecond: Occupancy = Occupancy.UNKNOWN,
    @Json(name = "transportBezeichnung") val transportDescription: TransportDescriptionDto?,
    val serviceAttributes: List<String> = emptyList(),
    @Json(name = "verbindungId") val connectionId: String?,
    @Json(name = "zuschlagspflicht") val surchargeObligation: Boolean,
    @Json(name = "angeboteUrl") val offersUrl: String?,
    val dayDifference: String?,
    val dayDifferenceAccessibility: String?,
    val reconstructionContext: String?,
    val ticketingInfo: TicketingInfoDto?,
    val legendBfrItems: List<AccessibilityLegendItemDto> = emptyList()
) {
    // Ignored by Moshi so derived values are never written to or read from JSON.
    @Suppress("unused")
    @Json(ignore = true)
    val expectedDepartureDateTime: LocalDateTime by lazy {
        // Computed on first read and cached, so later changes to the mutable departureDate are not
        // reflected here.
        DateTimeFormatter.toLocalDateTime(departureDate, departureTime)
    }

    @Suppress("unused")
    @Json(ignore = true)
    val expectedDestinationDateTime: LocalDateTime by lazy {
        DateTimeFormatter.toLocalDateTime(destinationDate, destinationTime)
    }

    // Realtime counterpart of expectedDepartureDateTime, equal to it when realtimeInfo is null.
    @Suppress("unused")
    @Json(ignore = true)
    val actualDepartureDateTime: LocalDateTime by lazy {
        // Date and time fall back separately: if realtime gives only an actual time, it is paired
        // with the planned date.
        val dateString = realtimeInfo?.departureActualDate ?: departureDate
        val timeString = realtimeInfo?.departureActualTime ?: departureTime
        DateTimeFormatter.toLocalDateTime(dateString, timeString)
    }

    @Suppress("unused")
    @Json(ignore = true)
    val actualDestinationDateTime: LocalDateTime by lazy {
        // Same per-field fallback as departure, also cached after first read despite
        // destinationDate being mutable.
        val dateString = realtimeInfo?.destinationActualDate ?: destinationDate
        val timeString = realtimeInfo?.destinationActualTime ?: destinationTime
        DateTimeFormatter.toLocalDateTime(dateString, timeString)
    }

    /** Actual arrival time with a 30-minute buffer added. */
    fun getActualDestinationPlusBuffer(): LocalDateTime {
        // Uses the realtime arrival when present, so an actual arrival of 10:15 yields 10:45.
        return actualDestinationDateTime.plus(Duration.ofMinutes(30))
            ?: DateTimeFormatter.now()
    }
}
