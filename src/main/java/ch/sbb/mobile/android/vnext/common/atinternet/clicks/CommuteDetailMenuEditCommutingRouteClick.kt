/*
 * A shared TrackingClick object that hands the label "Bearbeiten" and
 * CommuteDetailMenuDialogScreen to its superclass constructor.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.CommuteDetailMenuDialogScreen

object CommuteDetailMenuEditCommutingRouteClick : TrackingClick("Bearbeiten", CommuteDetailMenuDialogScreen)
