package com.cyletec

/**
 * The stored trip a load is for: the app id its Trips and Polyline rows are keyed by, and whether
 * the row is temporary (a trip shown without being saved).
 */
data class TripSource(
    val appId: String,
    val isTemporary: Boolean,
)
