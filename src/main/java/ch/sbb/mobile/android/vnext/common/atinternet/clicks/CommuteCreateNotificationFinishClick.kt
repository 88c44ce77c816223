/*
 * Declares one shared TrackingClick instance with the label "Abschliessen", bound to
 * CommuteCreateNotificationScreen as its screen.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.CommuteCreateNotificationScreen

object CommuteCreateNotificationFinishClick :
    TrackingClick("Abschliessen", CommuteCreateNotificationScreen)
