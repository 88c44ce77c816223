package com.cyletec

/**
 * Stand-in written from its caller (TripLegDto.PtRideLeg.toConnectionTimestamps): a ride leg's
 * expected departure and arrival (epoch seconds) and its cancellation and stop-status flags.
 */
data class ConnectionTimestamps(
    val departure: Long?,
    val arrival: Long?,
    val cancelled: Boolean,
    val reachableDeparture: Boolean,
    val reachableArrival: Boolean,
    val affected: Boolean,
)
