/*
 * Singleton TrackingScreen that passes only a fixed category string to its parent.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object EasyRidePastTripListScreen : TrackingScreen(
    cat = "EasyRide Reisen Liste"
)
