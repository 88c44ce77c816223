/*
 * A single TrackingClick object that hands the label "Zum SwissPass-Konto" and
 * HalfFarePlusActivateScreen to its superclass constructor.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.HalfFarePlusActivateScreen

object HalfFarePlusActivateGoToSwissPassClick :
    TrackingClick("Zum SwissPass-Konto", HalfFarePlusActivateScreen)
