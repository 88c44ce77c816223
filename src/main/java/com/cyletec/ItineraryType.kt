package com.cyletec

/**
 * The use case a trip or formation request is made for, sent as the USE-CASE header of the
 * timetable service (TimetableService names it NavigationTarget): the NavigationTarget enum under
 * the name its Kotlin callers use (its values: TIMETABLE ... SINGLE_TRIP, DEEPLINK, OBI).
 */
typealias ItineraryType = NavigationTarget
