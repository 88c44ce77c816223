/*
 * Singleton TrackingScreen supplying one fixed category and leaving other parameters unset.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object IpvTimetableOutwardTicketOffersScreen : TrackingScreen(
    cat = "Hinfahrt Billettoptionen"
)
