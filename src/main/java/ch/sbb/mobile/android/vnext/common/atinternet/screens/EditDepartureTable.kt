/*
 * Singleton TrackingScreen that hands its parent one fixed category string.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object EditDepartureTable : TrackingScreen(
    cat = "Abfahrtstabelle bearbeiten"
)
