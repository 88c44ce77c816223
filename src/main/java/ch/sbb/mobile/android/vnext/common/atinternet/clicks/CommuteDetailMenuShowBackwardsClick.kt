/*
 * A single TrackingClick object that combines the label "Rückfahrt anzeigen" with
 * CommuteDetailMenuDialogScreen, the same screen as the other menu clicks.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.CommuteDetailMenuDialogScreen

object CommuteDetailMenuShowBackwardsClick :
    TrackingClick("Rückfahrt anzeigen", CommuteDetailMenuDialogScreen)
