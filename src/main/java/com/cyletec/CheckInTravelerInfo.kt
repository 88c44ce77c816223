package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel

/**
 * Written from its caller (EasyRideViewModel.getTravelerSummary): who checks in, the name shown for
 * them, their travel cards as one line (the passes string) and the warning about cards EasyRide
 * does not use (null when there is none, and always while tracking).
 */
data class CheckInTravelerInfo(
    val traveler: TravelerModel,
    val name: String,
    val passes: String?,
    val warning: String? = null,
)
