/*
 * Singleton TrackingScreen whose only constructor argument is a fixed category string.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object EasyRideReportProblemScreen : TrackingScreen(
    cat = "EasyRide Formular"
)
