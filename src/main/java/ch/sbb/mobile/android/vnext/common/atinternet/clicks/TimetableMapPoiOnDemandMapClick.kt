/*
 * Fixed-name TrackingClick on TimetableMapScreen whose only varying part is the caller's sbbId,
 * sent in details under the key "sbb_id".
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.TimetableMapScreen

class TimetableMapPoiOnDemandMapClick(
  sbbId: String
) : TrackingClick(
  name = "Karte Publicar",
  screen = TimetableMapScreen,
  details = mapOf("sbb_id" to sbbId)
)
