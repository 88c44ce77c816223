package com.cyletec

/**
 * A stored trip polyline row: the trip's app id, its polyline and the optional geo route id.
 */
data class PlaceRecord(
    @JvmField val appId: String,
    @JvmField val polyline: String,
    @JvmField val geoRouteId: String?,
)
