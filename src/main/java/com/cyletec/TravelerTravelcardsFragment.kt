/*
 * A dialog that holds an InternationalTravelcardAddFragment for one traveler. It reads the
 * traveler and the request code from its arguments, and the content tag matches the inner
 * fragment's TAG.
 */
package com.cyletec
import ch.sbb.mobile.android.vnext.R.dimen as DimensionResources2
import com.cyletec.BundleUtils as BundleReader

import androidx.core.os.BundleCompat
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel

class TravelerTravelcardsFragment : DialogWithContentFragment() {

    override fun getMarginRes(): Int? = DimensionResources2.dp8
    override fun getTitle(): String =
        getString(StringResourceIds3.profile_traveler_international_travelcards)

    override fun dismissIfCancelable() {
        // The dialog closes only when it is cancelable. Otherwise the dismiss request is dropped.
        if (!isNotCancelable()) {
            super.dismissIfCancelable()
        }
    }

    override fun createContentFragment(): BaseBindingFragment<*>? {
        val args = requireArguments()
        // requireNotNull throws IllegalArgumentException when ARG_TRAVELER is missing, and the
        // request code is read through BundleReader.requireValue.
        val travelerArg = requireNotNull(BundleCompat.getParcelable<TravelerModel>(args, "ARG_TRAVELER", TravelerModel::class.java))
        return InternationalTravelcardAddFragment.newTravelerFragment(BundleReader.requireValue("ARG_REQUEST_CODE", args), travelerArg)
    }

    override fun getContentTag(): String =
        InternationalTravelcardAddFragment.TAG

    companion object {
        /**
         * The tag is the class's canonical name, and canonicalName exposes the same string to Java
         * callers.
         */
        val TRAVELER_TRAVELCARDS_FRAGMENT_TAG: String = TravelerTravelcardsFragment::class.java.canonicalName!!
        @JvmField
        val canonicalName: String = TRAVELER_TRAVELCARDS_FRAGMENT_TAG
    }
}
