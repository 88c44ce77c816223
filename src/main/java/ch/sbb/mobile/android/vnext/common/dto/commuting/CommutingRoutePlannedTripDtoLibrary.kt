package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.BlockedTripItem

/*
 * CommutingRoutePlannedTripDto.toPlannedTrip of another version (the BlockedTripItem it builds,
 * with duration, walk and service-day fields, stands nowhere; the list's BlockedTripItem has
 * another shape, and nothing in the tree calls this), moved out of the DTO as it stands; this
 * file stays out of the build.
 */

/**
 * Builds the BlockedTripItem. blocked is true when the DTO says true or forceBlocked is set,
 * and a null blocked counts as not blocked. A null transportDesignation gives a null
 * transportIdentifier.
 */
fun CommutingRoutePlannedTripDto.toPlannedTrip(forceBlocked: Boolean) = BlockedTripItem(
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
