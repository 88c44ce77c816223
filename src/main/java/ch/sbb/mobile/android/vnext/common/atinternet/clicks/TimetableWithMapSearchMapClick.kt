/*
 * Singleton TrackingClick for the "Kartensuche" click on TimetableMapScreen; it takes no
 * constructor arguments, so each report is identical.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.TimetableMapScreen

object TimetableWithMapSearchMapClick : TrackingClick(
  name = "Kartensuche",
  screen = TimetableMapScreen
)
