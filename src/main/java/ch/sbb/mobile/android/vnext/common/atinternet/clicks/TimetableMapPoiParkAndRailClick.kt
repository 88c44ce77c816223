/*
 * TrackingClick named "P+Rail: Kaufen" that is reported against whatever screen the caller passes,
 * with no details map.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

class TimetableMapPoiParkAndRailClick(
  screen: TrackingScreen
) : TrackingClick(
  name = "P+Rail: Kaufen",
  screen = screen
)
