/*
 * TrackingClick on TimetableMapScreen named "Karte öV-POI"; each instance carries its own sbbId in
 * details under the key "sbb_id".
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.TimetableMapScreen

class TimetableMapStationMapClick(
  sbbId: String
) : TrackingClick(
  name = "Karte öV-POI",
  screen = TimetableMapScreen,
  details = mapOf("sbb_id" to sbbId)
)
