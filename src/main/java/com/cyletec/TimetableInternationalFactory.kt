package com.cyletec

import androidx.core.os.bundleOf

/**
 * Written from its caller (CaseLambda's default kind, the connection's international purchase): the
 * international timetable container for a saved trip, with whether its step navigation is on.
 */
object TimetableInternationalFactory {
    @JvmStatic
    fun newInstance(tripId: String, isNavigationEnabled: Boolean): TimetableInternationalContainerFragment =
        TimetableInternationalContainerFragment().apply {
            arguments = bundleOf(
                TimetableInternationalContainerFragment.ARG_TRIP_ID to tripId,
                TimetableInternationalContainerFragment.ARG_NAVIGATION_ENABLED to isNavigationEnabled,
            )
        }
}
