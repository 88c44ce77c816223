/*
 * Holds the parsed journey information response (legends, operating days, transport description,
 * stations and realtime messages), mapping German JSON keys to English property names and letting
 * absent lists default to empty.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter, and stations is the only property whose absence makes
 * parsing fail; the nullable properties without defaults become null when missing.
 */
@JsonClass(generateAdapter = true)
data class JourneyInformationDto(
    val legendOccupancyItems: List<LegendItemDto> = emptyList(),
    val legendItems: List<LegendItemDto> = emptyList(),
    @Json(name = "verkehrstage") val daysOfOperation: List<DaysOfOperationDto> = emptyList(),
    @Json(name = "transportBezeichnung") val transportDescription: TransportDescriptionDto?,
    val serviceAttributes: List<String> = emptyList(),
    val stations: List<JourneyInformationStationDto>,
    val refreshUrl: String?,
    @Json(name = "realtimeMeldungen") val realtimeMessages: List<RealtimeMessageDto>? = emptyList(),
) {
    /** The realtime messages, or an empty list if the server sent null. */
    val nonNullRealtimeMessages: List<RealtimeMessageDto>
        get() = realtimeMessages ?: emptyList()
}
