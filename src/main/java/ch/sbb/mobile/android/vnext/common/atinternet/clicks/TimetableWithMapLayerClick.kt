/*
 * Singleton TrackingClick for the "Ebene" click on TimetableMapScreen; its name and screen never
 * vary between uses.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.TimetableMapScreen

object TimetableWithMapLayerClick : TrackingClick(
  name = "Ebene",
  screen = TimetableMapScreen
)
