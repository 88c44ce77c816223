package com.cyletec

import androidx.core.os.bundleOf
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel

/**
 * Stand-in written from its caller (TravelerResultListener): builds the international travel card
 * dialog of a traveler with the arguments TravelerTravelcardsFragment reads (ARG_REQUEST_CODE,
 * ARG_TRAVELER).
 */
object TravelcardsFragmentFactory {
    @JvmStatic
    fun newInstance(requestKey: String, traveler: TravelerModel): TravelerTravelcardsFragment =
        TravelerTravelcardsFragment().apply {
            arguments = bundleOf("ARG_REQUEST_CODE" to requestKey, "ARG_TRAVELER" to traveler)
        }
}
