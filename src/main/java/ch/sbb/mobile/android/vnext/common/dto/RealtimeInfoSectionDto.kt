/*
 * Holds the actual departure and arrival time and date of one section, with delay texts,
 * cancellation, platform-change and undefined-delay flags for each end, plus an optional
 * cancellation message and realtime messages, each property bound to the JSON key named in its
 * @Json annotation.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealtimeInfoSectionDto(
    @Json(name = "abfahrtIstZeit") val departureActualTime: String,
    @Json(name = "abfahrtIstDatum") val departureActualDate: String,
    @Json(name = "ankunftIstZeit") val destinationActualTime: String,
    @Json(name = "ankunftIstDatum") val destinationActualDate: String,
    @Json(name = "abfahrtDelay") val departureDelay: String?,
    @Json(name = "abfahrtDelayAccessibility") val departureDelayAccessibility: String?,
    @Json(name = "abfahrtCancellation") val departureCancellation: Boolean,
    @Json(name = "abfahrtPlatformChange") val departurePlatformChange: Boolean,
    @Json(name = "abfahrtDelayUndefined") val isDepartureDelayUndefined: Boolean,
    @Json(name = "ankunftDelay") val destinationDelay: String?,
    @Json(name = "ankunftDelayAccessibility") val destinationDelayAccessibility: String?,
    @Json(name = "ankunftCancellation") val destinationCancellation: Boolean,
    @Json(name = "ankunftPlatformChange") val destinationPlatformChange: Boolean,
    @Json(name = "ankunftDelayUndefined") val isDestinationDelayUndefined: Boolean,
    val cancellationMsg: String?,
    val cancellationMsgAccessibility: String?,
    @Json(name = "realtimeMeldungen") val realtimeMessages: List<RealtimeMessageDto>?
)
