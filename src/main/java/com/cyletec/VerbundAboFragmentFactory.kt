package com.cyletec

import androidx.core.os.bundleOf
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel

/**
 * Stand-in written from its caller (TravelerResultListener): builds the fare-network subscription
 * dialog of a traveler with the arguments TravelerVerbundAboFragment reads (ARG_REQUEST_CODE,
 * ARG_TRAVELER).
 */
object VerbundAboFragmentFactory {
    @JvmStatic
    fun newInstance(requestKey: String, traveler: TravelerModel): TravelerVerbundAboFragment =
        TravelerVerbundAboFragment().apply {
            arguments = bundleOf("ARG_REQUEST_CODE" to requestKey, "ARG_TRAVELER" to traveler)
        }
}
