/*
 * The label is fixed at "Veloparking: Mehr Informationen" and the caller supplies the screen, so
 * one class serves several screens.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

class TimetableMapPoiBikeParkingClick(screen: TrackingScreen) : TrackingClick("Veloparking: Mehr Informationen", screen)
