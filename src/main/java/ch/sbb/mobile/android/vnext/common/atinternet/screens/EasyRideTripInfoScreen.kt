/*
 * Singleton TrackingScreen whose fixed category is paired with weak set to true.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.screens

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

object EasyRideTripInfoScreen : TrackingScreen(
    cat = "Hinweis EasyRide Abrechnung",
    weak = true,
)
