package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import com.squareup.moshi.JsonClass

/**
 * This is not a data class, so equality is by identity. Only platform, realtimeType and
 * departureTime are nullable.
 */
@JsonClass(generateAdapter = true)
class DepartureBoardDepartureDto(
    val journeyId: String,
    val stationName: String,
    val destination: String,
    val platform: String?,
    val stops: List<DepartureBoardStopDto>,
    val realtimeType: RealtimeType?,
    val departureTime: String?,
    val transportDesignation: TransportDesignationDto,
    val operator: String
)
