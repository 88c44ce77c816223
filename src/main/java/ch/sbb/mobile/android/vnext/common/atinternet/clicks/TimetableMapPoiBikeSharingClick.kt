/*
 * The label is built from operator, so operator "A" gives "A: Mehr Informationen", and the caller
 * supplies the screen.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

class TimetableMapPoiBikeSharingClick(screen: TrackingScreen, operator: String) : TrackingClick("$operator: Mehr Informationen", screen)
