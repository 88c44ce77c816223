/*
 * Singleton TrackingScreen that passes weak as true along with its fixed category.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object EasyRideTrackingIdleScreen : TrackingScreen(
    cat = "EasyRide Hinweis Ortungsdienst",
    weak = true,
)
