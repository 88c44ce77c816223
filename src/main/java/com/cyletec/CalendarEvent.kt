package com.cyletec

import ch.sbb.mobile.android.vnext.timetable.utils.CalendarExportType
import java.time.LocalDateTime

/**
 * Written from its callers (ConnectionDetailFragment's connection export, the calendar contract
 * MultiModeResultContract mode 8): one calendar entry for the chosen calendar app; begin and end are
 * wall-clock times, left out of the intent when null.
 */
data class CalendarEvent(
    @JvmField val calendarApp: CalendarExportType,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val location: String?,
    @JvmField val begin: LocalDateTime?,
    @JvmField val end: LocalDateTime?,
)
