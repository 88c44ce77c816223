/*
 * Holds one planned trip: durations, times, hash and service days are non-null strings, while walk
 * durations, transfer positions, transport designation and blocked may be null.
 * CommutingRoutePlannedTripDtoJsonAdapter converts it to and from JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationCompatDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommutingRoutePlannedTripDto(
    val duration: String,
    val durationAccessibility: String,
    val departureTime: String,
    val arrivalTime: String,
    val startWalkDuration: String?,
    val startWalkDurationAccessibility: String?,
    val endWalkDuration: String?,
    val endWalkDurationAccessibility: String?,
    val transferPositions: List<Int>?,
    val transportDesignation: TransportDesignationCompatDto?,
    val hash: String,
    val serviceDays: String,
    val serviceDaysAccessibility: String,
    val blocked: Boolean?,
)
