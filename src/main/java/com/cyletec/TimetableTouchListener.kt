package com.cyletec

/**
 * Written from its implementer (TimetableTouchFragment, which "receives the touch timetable
 * child fragment's callbacks through TimetableTouchListener"): what the tile grid
 * (TouchfahrplanFragment) asks of the screen that hosts it. The footer's edit button reaches
 * [showNumberOfRowsDialog] (TouchfahrplanFragment.onEditModeClicked); the grid's
 * TouchfahrplanPresenter calls [showLocationDialog] and [openConnectionSearch]. (The other
 * version's loadData(position) had no caller.)
 */
interface TimetableTouchListener {
    fun bindListeners()

    fun showLocationDialog()

    fun openConnectionSearch(from: LocationEntry, to: LocationEntry, via: LocationEntry?)

    fun showNumberOfRowsDialog(numberOfRows: Int)
}
