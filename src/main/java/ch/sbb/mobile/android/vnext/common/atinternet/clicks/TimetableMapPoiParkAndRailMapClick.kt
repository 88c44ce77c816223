/*
 * TrackingClick on TimetableMapScreen named "Karte P+Rail", carrying the caller's sbbId in details
 * under the key "sbb_id".
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.TimetableMapScreen

class TimetableMapPoiParkAndRailMapClick(
  sbbId: String
) : TrackingClick(
  name = "Karte P+Rail",
  screen = TimetableMapScreen,
  details = mapOf("sbb_id" to sbbId)
)
