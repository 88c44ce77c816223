/*
 * One shared TrackingClick labelled "Löschen" on CommuteDetailMenuDialogScreen, so only its screen
 * sets it apart from CommuteDeleteClick.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.CommuteDetailMenuDialogScreen

object CommuteDetailMenuDeleteCommutingRouteClick : TrackingClick(
    "Löschen",
    CommuteDetailMenuDialogScreen
)
