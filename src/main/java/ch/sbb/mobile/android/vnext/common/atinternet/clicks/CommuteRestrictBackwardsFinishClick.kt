/*
 * A shared TrackingClick labelled "Abschliessen" and bound to CommuteRestrictBackwardsScreen,
 * reusing the label text of other finish clicks.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.CommuteRestrictBackwardsScreen

object CommuteRestrictBackwardsFinishClick :
    TrackingClick("Abschliessen", CommuteRestrictBackwardsScreen)
