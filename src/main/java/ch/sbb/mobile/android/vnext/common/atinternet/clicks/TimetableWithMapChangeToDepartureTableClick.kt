/*
 * Singleton TrackingClick whose name and screen are fixed, so every use reports the same
 * "Abfahrtstabelle" click on TimetableMapScreen.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.TimetableMapScreen

object TimetableWithMapChangeToDepartureTableClick : TrackingClick(
  name = "Abfahrtstabelle",
  screen = TimetableMapScreen
)
