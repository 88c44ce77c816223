/*
 * A single TrackingClick object that combines the label "Hinfahrt anzeigen" with
 * CommuteDetailMenuDialogScreen, the screen shared by the other menu clicks.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.CommuteDetailMenuDialogScreen

object CommuteDetailMenuShowOutwardsClick :
    TrackingClick("Hinfahrt anzeigen", CommuteDetailMenuDialogScreen)
