/*
 * A class, so each instance carries its own departure station: it passes "Check-In",
 * EasyRideScreen and a one-entry map keyed "departure_station".
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.EasyRideScreen

class EasyRideCheckInClick(departureStation: String) :
    TrackingClick(
        "Check-In",
        EasyRideScreen,
        mapOf("departure_station" to departureStation)
    )
