package com.cyletec

/**
 * The use case a trip or formation request is made for, sent as the USE-CASE header of the
 * timetable service (TimetableService names it NavigationTarget). Written from its callers.
 */
enum class ItineraryType {
    TIMETABLE,
    COMMUTING_ROUTE,
    COMMERCE_INTERNATIONAL,
    PLANNING_COMPANION,
    PLANNING_DETAIL,
    TRIPS_COMPANION,
    TRIPS_DETAIL,
}
