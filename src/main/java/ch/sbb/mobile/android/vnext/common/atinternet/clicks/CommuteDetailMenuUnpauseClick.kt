/*
 * A shared TrackingClick labelled "Benachrichtigungen aktivieren" and bound to
 * CommuteDetailMenuDialogScreen, the same screen as CommuteDetailMenuPauseClick.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.CommuteDetailMenuDialogScreen

object CommuteDetailMenuUnpauseClick :
    TrackingClick("Benachrichtigungen aktivieren", CommuteDetailMenuDialogScreen)
