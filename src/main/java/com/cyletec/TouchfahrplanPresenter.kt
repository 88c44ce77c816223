package com.cyletec

/**
 * Written from its callers: what the touch timetable grid (TouchfahrplanFragment.presenter) hands
 * to the screen hosting it. The grid's listeners call it: a drag between two tiles
 * (MultiTriFunction kind 8) searches the connection, a click on the location tile while its access
 * state is not ENABLED (SwitchedFunction kind 27) asks for the location. Both go to the host's
 * [TimetableTouchListener] (TimetableTouchFragment); in the edit dialog the parent is
 * EditModeDialogFragment, which is no such listener, so the preview starts nothing.
 */
class TouchfahrplanPresenter(private val fragment: TouchfahrplanFragment) {

    private val host: TimetableTouchListener?
        get() = fragment.parentFragment as? TimetableTouchListener

    /** The location tile is not usable: the host shows the permission or location-service dialog. */
    fun refresh() {
        host?.showLocationDialog()
    }

    /** Opens the connection search from [from] to [to], over [via] when given. */
    fun searchConnections(from: LocationEntry, to: LocationEntry, via: LocationEntry?) {
        host?.openConnectionSearch(from, to, via)
    }
}
