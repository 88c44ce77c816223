/*
 * A shared TrackingClick labelled "Abwählen" on CommuteRestrictOutwardsScreen, so only its screen
 * separates it from the backward variant.
 */
package ch.sbb.mobile.android.vnext.common.atinternet.clicks

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.screens.CommuteRestrictOutwardsScreen

object CommuteRestrictOutwardsDeselectClick :
    TrackingClick("Abwählen", CommuteRestrictOutwardsScreen)
