/*
 * TrackingClick named "Fahrplan Info"; trackingScreen is both the data-class property used for
 * equality and the screen passed to TrackingClick.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

data class TripCompanionOpenConnectionTimetableClick(
  val trackingScreen: TrackingScreen
) :
  TrackingClick(
    name = "Fahrplan Info",
    screen = trackingScreen,
  )
