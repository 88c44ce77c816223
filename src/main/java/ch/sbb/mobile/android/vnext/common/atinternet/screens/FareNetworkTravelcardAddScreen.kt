/*
 * Singleton TrackingScreen whose only argument is a fixed category string.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object FareNetworkTravelcardAddScreen : TrackingScreen(
    cat = "Verbundabo Erfassung",
)
