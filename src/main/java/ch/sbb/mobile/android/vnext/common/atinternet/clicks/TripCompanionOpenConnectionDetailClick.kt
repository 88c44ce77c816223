/*
 * TrackingClick named "Details" on a caller-chosen screen; as a data class, two instances are
 * equal when their trackingScreen values are equal.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

data class TripCompanionOpenConnectionDetailClick(
  val trackingScreen: TrackingScreen
) :
  TrackingClick(
    name = "Details",
    screen = trackingScreen,
  )
