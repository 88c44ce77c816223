/*
 * Singleton TrackingClick with the fixed name "Karte" on TimetableMapScreen; it carries no details
 * or per-use data.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.TimetableMapScreen

object TimetableWithMapChangeToMapClick : TrackingClick(
  name = "Karte",
  screen = TimetableMapScreen
)
