/*
 * Data-class TrackingClick named "Streckenverlauf öffnen"; its only input, trackingScreen, becomes
 * both the reported screen and its equality key.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

data class TripCompanionShowRouteClick(
  val trackingScreen: TrackingScreen
) : TrackingClick(
  name = "Streckenverlauf öffnen",
  screen = trackingScreen,
)
