package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * "segments" falls back to an empty list when absent. The JSON name "transportDesignation" maps to
 * transportDescription.
 */
@JsonClass(generateAdapter = true)
data class InfoboxPlannedTripDto(
    val duration: String,
    val durationAccessibility: String,
    val departureTime: String,
    val arrivalTime: String,
    val startWalkDuration: String?,
    val startWalkDurationAccessibility: String?,
    val endWalkDuration: String?,
    val endWalkDurationAccessibility: String?,
    @Json(name = "transportDesignation") val transportDescription: TransportDescriptionDto?,
    val hash: String,
    val serviceDays: String,
    val serviceDaysAccessibility: String,
    val segments: List<InfoboxSegmentDto> = emptyList()
)
