/*
 * The label is fixed at "öV-POI: Zielort" and the caller supplies the screen, so one class serves
 * several screens.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

class TimetableMapDestinationClick(screen: TrackingScreen) : TrackingClick("öV-POI: Zielort", screen)
