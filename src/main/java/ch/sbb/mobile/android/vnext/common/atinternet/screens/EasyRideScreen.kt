/*
 * Singleton TrackingScreen defined by a fixed category string and nothing else.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object EasyRideScreen : TrackingScreen(
    cat = "EasyRide"
)
