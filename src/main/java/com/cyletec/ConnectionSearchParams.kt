package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter
import ch.sbb.mobile.android.vnext.common.model.Place
import com.cyletec.TransportFilter as PassengerEnum
import java.time.LocalDateTime

/**
 * Written from its caller (ConnectionOverviewViewModel.buildSearchParams, which fills it and hands it
 * to the trip search): one connection search, from the overview's input and extended search config.
 * Every lateinit value is set by that caller before the search runs.
 */
class ConnectionSearchParams {
    lateinit var departure: Place
    lateinit var arrival: Place

    /** Only the via slots that hold a place, in input order. */
    var vias: ArrayList<Place> = ArrayList()

    lateinit var dateTime: LocalDateTime

    /** Whether dateTime is the departure or the arrival time. */
    lateinit var departureMode: SearchTimeMode

    /** Empty when every transport product is selected. */
    var transportProducts: List<ConnectionEnum> = emptyList()

    var travelOptions: List<PassengerEnum> = emptyList()

    lateinit var accessibilityFilter: AccessibilityFilter

    /** The walk speed for changes; null keeps the backend's default. */
    var transferTime: Int? = null
}
