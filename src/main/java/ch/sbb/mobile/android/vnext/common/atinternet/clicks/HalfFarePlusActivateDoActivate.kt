/*
 * A single TrackingClick object that hands the label "Guthaben aktivieren" and
 * HalfFarePlusActivateScreen to its superclass constructor.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.HalfFarePlusActivateScreen

object HalfFarePlusActivateDoActivate :
    TrackingClick("Guthaben aktivieren", HalfFarePlusActivateScreen)
