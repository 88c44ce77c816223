package com.cyletec

import com.google.android.gms.location.LocationRequest

/**
 * Written from its caller (FeatureSettings): the Play services location request of a priority,
 * with the priority's update priority and interval.
 */
object LocationRequests {

    fun create(priority: LocationPriority): LocationRequest =
        LocationRequest.Builder(priority.updatePriority, priority.updateInterval).build()
}
