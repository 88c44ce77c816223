/*
 * Singleton TrackingScreen configured only by the fixed category it passes up.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object IpvTimetableOutwardTicketDetailsScreen : TrackingScreen(
    cat = "Hinfahrt Billettdetails"
)
