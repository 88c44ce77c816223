package com.cyletec

import kotlin.time.Duration

/**
 * Stand-in written from its implementer (EasyRideFragment): told the elapsed travel time of the
 * running check-in and whether its timer is paused.
 */
interface TravelTimeListener {
    fun onTravelTimeChanged(travelTime: Duration, isPaused: Boolean)
}
