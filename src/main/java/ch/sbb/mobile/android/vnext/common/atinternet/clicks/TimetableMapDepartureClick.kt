/*
 * The label is fixed at "öV-POI: Startort" and the caller supplies the screen, so one class serves
 * several screens.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

class TimetableMapDepartureClick(screen: TrackingScreen) : TrackingClick("öV-POI: Startort", screen)
