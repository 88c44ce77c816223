/*
 * A shared TrackingClick labelled "Anwählen" on CommuteRestrictBackwardsScreen, so only its screen
 * separates it from the outward variant.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.CommuteRestrictBackwardsScreen

object CommuteRestrictBackwardsSelectClick :
    TrackingClick("Anwählen", CommuteRestrictBackwardsScreen)
