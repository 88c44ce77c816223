package com.cyletec

import android.content.Context
import android.location.Location

/**
 * Stand-in written from its caller (TouchTimetableProvider): the app's location helper as the
 * provider uses it. [location] is the shared FeatureSettings, whose state is the accurate (HIGH)
 * location state; [getNextAccurateLocationOrNull] waits for the next accurate fix.
 */
class LocationManager(context: Context) {
    val location: FeatureSettings = FeatureSettings.getInstance(context)

    /** The first accurate fix of a fresh request (8 s), or null when the update is not a location. */
    suspend fun getNextAccurateLocationOrNull(): Location? =
        location.fetchLocation(LocationPriority.HIGH, 8000L) as? Location
}
