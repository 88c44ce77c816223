package com.cyletec

/**
 * The saved trips list's handler of row taps and swipes, shared by the list adapter and the swipe
 * callback of [fragment].
 */
class TripActions(
    @JvmField val fragment: TripListFragment,
) : SavedTripsListener
