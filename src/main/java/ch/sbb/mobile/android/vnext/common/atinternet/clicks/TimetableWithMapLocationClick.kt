/*
 * Singleton TrackingClick for the "Location" click on TimetableMapScreen, with nothing supplied by
 * the caller.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.TimetableMapScreen

object TimetableWithMapLocationClick : TrackingClick(
  name = "Location",
  screen = TimetableMapScreen
)
