/*
 * Holds one planned trip: string fields for times, durations and service days, each with matching
 * accessibility text, optional walk legs and transport designation, a hash and its segments;
 * InfoboxPlannedTripDtoJsonAdapter maps it to JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationCompatDto
import com.squareup.moshi.JsonClass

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
    val transportDesignation: TransportDesignationCompatDto?,
    val hash: String,
    val serviceDays: String,
    val serviceDaysAccessibility: String,
    val segments: List<InfoboxSegmentDto>,
)
