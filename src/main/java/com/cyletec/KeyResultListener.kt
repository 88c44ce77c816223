package com.cyletec

import android.os.Bundle
import androidx.core.os.BundleCompat
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel

/**
 * The fragment-result listeners of ChooseDefaultTravelCardFragment, by kind. Kind 0 (the traveler
 * was saved) closes the chooser the way its back handling does, with the one-shot fade return
 * transition. Kinds 1 (add a fare-network abo) and 2 (add an international travelcard) open that
 * dialog for the traveler in the result and pass on the request key the result names, as
 * TravelerResultListener does for the traveler name dialog.
 */
class KeyResultListener(
    private val fragment: ChooseDefaultTravelCardFragment,
    private val kind: Int,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                fragment.returnTransitionPending = true
                // With fewer than three back-stack entries the back handling leaves the pop to the
                // caller.
                if (!fragment.onBackPressed()) {
                    fragment.parentFragmentManager.popBackStack()
                }
            }
            1 -> {
                val resultKey = BundleUtils.requireString("RESULT_FARENETWORK_REQUEST_KEY", bundle)
                val traveler = BundleCompat.getParcelable(bundle, "RESULT_FARENETWORK_TRAVELER", TravelerModel::class.java)
                if (traveler == null) {
                    // A missing traveler is only logged; no dialog opens.
                    Logger5.error("Required value was null.")
                    return
                }
                FragmentUtils.showDialog(fragment, VerbundAboFragmentFactory.newInstance(resultKey, traveler), TravelerVerbundAboFragment.CLASS_NAME)
            }
            else -> {
                val resultKey = BundleUtils.requireString("RESULT_INTERNATIONAL_REQUEST_KEY", bundle)
                val traveler = BundleCompat.getParcelable(bundle, "RESULT_INTERNATIONAL_TRAVELER", TravelerModel::class.java)
                if (traveler == null) {
                    Logger5.error("Required value was null.")
                    return
                }
                FragmentUtils.showDialog(fragment, TravelcardsFragmentFactory.newInstance(resultKey, traveler), TravelerTravelcardsFragment.canonicalName)
            }
        }
    }
}
