/*
 * Singleton TrackingScreen that supplies just its category to the TrackingScreen constructor.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object EasyRideTageskonsumDetailScreen : TrackingScreen(
    cat = "EasyRide Tageskonsum Detail"
)
