/*
 * Data-class TrackingClick named "Umsteigekarte öffnen", reported on the screen the caller passes
 * in trackingScreen, with no details attached.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

data class TripCompanionOpenTransferMapClick(
  val trackingScreen: TrackingScreen
) :
  TrackingClick(
    name = "Umsteigekarte öffnen",
    screen = trackingScreen,
  )
