/*
 * Forwards a location to upstream only when locationSource judges it fresh for filter and it lies
 * at least minDistance metres from lastLocation's value, or no last location is held. Otherwise it
 * returns Unit without resuming upstream. With minDistance 50, a fix 30 m away is dropped.
 */
package com.cyletec
import com.cyletec.FeatureSettings as LocationProvider2

import android.location.Location
import kotlin.coroutines.Continuation

class LocationChangeFilter(val upstream: SuspendCallback, val locationSource: LocationProvider2,
val filter: LocationPriority, val lastLocation: IntHolder2, val minDistance: Int) : SuspendCallback {

    override fun resume(location: Any?, continuation: Continuation<*>?): Any? {
        location as Location

        val filterLocation: Boolean = locationSource.isFresh(location, filter)
        val lastKnown = lastLocation.value as Location?
        val ignoreLocation = lastKnown != null && location.distanceTo(lastKnown) < minDistance
        if (filterLocation && !ignoreLocation) {
            return upstream.resume(location, continuation)
        }
        return Unit
    }
}
