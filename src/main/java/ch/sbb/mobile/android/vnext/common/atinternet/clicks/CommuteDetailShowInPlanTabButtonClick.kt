/*
 * A single TrackingClick object that passes the label "Im Fahrplan anzeigen" together with
 * CommuteDetailScreen.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.CommuteDetailScreen

object CommuteDetailShowInPlanTabButtonClick :
    TrackingClick("Im Fahrplan anzeigen", CommuteDetailScreen)
