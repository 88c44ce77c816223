/*
 * Singleton TrackingScreen that supplies a single fixed category to TrackingScreen.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object ExpiredTicketListScreen : TrackingScreen(
    cat = "Billette & Abos abgelaufen"
)
