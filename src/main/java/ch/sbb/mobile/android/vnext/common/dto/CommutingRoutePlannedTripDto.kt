/*
 * Holds one planned commuting trip as Moshi reads it from JSON and turns it into the
 * CommutingRoutePlannedTrip model through toModel. The JSON key transportDesignation is bound to
 * the transportDescription property, so the two names differ on purpose.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import commute.CommutingRoutePlannedTrip
import mapper.TransportDescriptionMapper

@JsonClass(generateAdapter = true)
internal data class CommutingRoutePlannedTripDto(
    val duration: String,
    val durationAccessibility: String,
    val departureTime: String,
    val arrivalTime: String,
    val startWalkDuration: String?,
    val startWalkDurationAccessibility: String?,
    val endWalkDuration: String?,
    val endWalkDurationAccessibility: String?,
    val transferPositions: List<Int>?,
    @Json(name = "transportDesignation")
    val transportDescription: TransportDescriptionDto?,
    val hash: String,
    val serviceDays: String,
    val serviceDaysAccessibility: String,
    val blocked: Boolean?,
) {
    /**
     * Copies every field one to one except two. A present transport description is converted by
     * TransportDescriptionMapper, and a null one stays null. A blocked flag that was absent or
     * null becomes false, so the model never holds null there.
     */
    fun toModel(): CommutingRoutePlannedTrip {
        return CommutingRoutePlannedTrip(
            duration = duration,
            durationAccessibility = durationAccessibility,
            departureTime = departureTime,
            arrivalTime = arrivalTime,
            startWalkDuration = startWalkDuration,
            startWalkDurationAccessibility = startWalkDurationAccessibility,
            endWalkDuration = endWalkDuration,
            endWalkDurationAccessibility = endWalkDurationAccessibility,
            transferPositions = transferPositions,
            transportDescription = transportDescription?.let { TransportDescriptionMapper.toModel(it) },
            hash = hash,
            serviceDays = serviceDays,
            serviceDaysAccessibility = serviceDaysAccessibility,
            blocked = blocked ?: false,
        )
    }
}
