package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import com.squareup.moshi.JsonClass

/**
 * This is not a data class, so equality is by identity. Only quayDisplayName, mostRelevantRtType
 * and itineraryUrl are nullable.
 */
@JsonClass(generateAdapter = true)
class DepartureBoardDepartureDto(
    val departureDisplayTime: String,
    val departureDateTime: String,
    val directionDisplayTitle: String,
    val quayDisplayName: String?,
    val realtimeTypes: List<RealtimeType>,
    val mostRelevantRtType: RealtimeType?,
    val itineraryUrl: String?,
    val transportDesignation: TransportDesignationDto,
    val accessibilityText: String
)
