/*
 * Carries a planned trip and its groups as parsed from JSON, and converts them into the TripInfo
 * model.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass
import mapper.TransportIdentifierMapper
import trip.TripGroup
import trip.TripInfo
import trip.TripWarning

@JsonClass(generateAdapter = true)
data class InfoboxTripDto(
    val plannedTrip: InfoboxPlannedTripDto?,
    val groups: List<InfoboxGroupDto>
) {

    /**
     * Every planned-trip field is read through a safe call, so a null plannedTrip yields a
     * TripInfo whose planned values, identifier and segments are all null, while groups are still
     * mapped. Segments become (length, type) pairs, and the transport identifier is mapped only
     * when transportDescription is present.
     */
    fun toTripInfo(): TripInfo {
        return TripInfo(
            duration = plannedTrip?.duration,
            durationAccessibility = plannedTrip?.durationAccessibility,
            departureTime = plannedTrip?.departureTime,
            arrivalTime = plannedTrip?.arrivalTime,
            startWalkDuration = plannedTrip?.startWalkDuration,
            startWalkDurationAccessibility = plannedTrip?.startWalkDurationAccessibility,
            endWalkDuration = plannedTrip?.endWalkDuration,
            endWalkDurationAccessibility = plannedTrip?.endWalkDurationAccessibility,
            transportIdentifier = plannedTrip?.transportDescription?.let { TransportIdentifierMapper.map(it) },
            triHash = plannedTrip?.hash,
            serviceDays = plannedTrip?.serviceDays,
            serviceDaysAccessibility = plannedTrip?.serviceDaysAccessibility,
            segments = plannedTrip?.segments?.map { Pair(it.length, it.type) },
            groups = groups.map {
                // A null changes or warnings list becomes an empty list, so TripGroup receives a
                // list for both.
                TripGroup(
                    title = it.title,
                    changes = it.changes?.map { it.message } ?: emptyList(),
                    warnings = it.warnings?.map {
                        TripWarning(
                            title = it.message,
                            titleAccessibility = it.messageAccessibility
                        )
                    } ?: emptyList(),
                )
            }
        )
    }
}
