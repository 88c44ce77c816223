package com.cyletec

/**
 * Told when the EasyRide slider was moved to the check-in or the check-out side.
 */
interface SliderListener {
    fun onCheckIn()
    fun onCheckOut()
}
