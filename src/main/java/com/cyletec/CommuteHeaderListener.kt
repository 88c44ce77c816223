package com.cyletec

/**
 * Click callbacks of the commute header's timetable-change messages, written from its caller
 * CommuteHeaderView.bind.
 */
interface CommuteHeaderListener {
    fun onTimetableMessageClicked()

    fun onCollapsedTimetableChangeMessageClicked()
}
