/*
 * A shared TrackingClick labelled "Abwählen" on CommuteRestrictBackwardsScreen, so only its screen
 * separates it from the outward variant.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.CommuteRestrictBackwardsScreen

object CommuteRestrictBackwardsDeselectClick :
    TrackingClick("Abwählen", CommuteRestrictBackwardsScreen)
