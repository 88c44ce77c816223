/*
 * A single TrackingClick instance that passes the label "Benachrichtigungen pausieren" and
 * CommuteDetailMenuDialogScreen to its superclass.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.CommuteDetailMenuDialogScreen

object CommuteDetailMenuPauseClick :
    TrackingClick("Benachrichtigungen pausieren", CommuteDetailMenuDialogScreen)
