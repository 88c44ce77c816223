package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationCompatDto
import com.cyletec.BlockedTripItem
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
) {
    /**
     * Builds the BlockedTripItem. blocked is true when the DTO says true or forceBlocked is set,
     * and a null blocked counts as not blocked. A null transportDesignation gives a null
     * transportIdentifier.
     */
    fun toPlannedTrip(forceBlocked: Boolean) = BlockedTripItem(
        duration = duration,
        durationAccessibility = durationAccessibility,
        departureTime = departureTime,
        arrivalTime = arrivalTime,
        startWalkDuration = startWalkDuration,
        startWalkDurationAccessibility = startWalkDurationAccessibility,
        endWalkDuration = endWalkDuration,
        endWalkDurationAccessibility = endWalkDurationAccessibility,
        transferPositions = transferPositions,
        transportIdentifier = transportDesignation?.toTransportIdentifier(),
        hash = hash,
        serviceDays = serviceDays,
        serviceDaysAccessibility = serviceDaysAccessibility,
        blocked = blocked == true || forceBlocked,
    )
}
