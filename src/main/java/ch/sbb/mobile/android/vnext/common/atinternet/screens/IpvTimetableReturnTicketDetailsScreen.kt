/*
 * Singleton TrackingScreen whose constructor receives only a fixed category value.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object IpvTimetableReturnTicketDetailsScreen : TrackingScreen(
    cat = "Rückfahrt Billettdetails"
)
