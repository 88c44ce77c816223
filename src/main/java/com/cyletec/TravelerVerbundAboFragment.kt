/*
 * A dialog that hosts a FareNetworkEditFragment for one traveler, built from this dialog's own
 * arguments. createContentFragment reads the traveler and the request code and passes both on
 * under the same keys, so the child's result goes out under the caller's request code. Without a
 * traveler it logs and returns null. The content fragment is tagged with FareNetworkEditFragment's
 * canonical name.
 */
package com.cyletec
import com.cyletec.BundleUtils as BundleReader
import com.cyletec.Logger5 as Logger

import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.R.dimen as ProfileDimens
import ch.sbb.mobile.android.vnext.R.string as ProfileStrings

class TravelerVerbundAboFragment : DialogWithContentFragment() {

    override fun getMarginRes(): Int? = ProfileDimens.dp8

    override fun getTitle(): String = getString(ProfileStrings.profile_travelers_verbundabo_title)

    /**
     * Dismisses through the base class only when isNotCancelable() returns false; otherwise the
     * call does nothing.
     */
    override fun dismissIfCancelable() {
        if (!isNotCancelable()) {
            super.dismissIfCancelable()
        }
    }

    override fun createContentFragment(): BaseBindingFragment<*>? {
        val args = requireArguments()
        val traveler = BaseState.getParcelableCompat(args, "ARG_TRAVELER", TravelerModel::class.java)
            ?: run {
                Logger.i("Required value was null.")
                return null
            }
        // May be null, and it is then put into the child's Bundle as null.
        val requestKey = BundleReader.readString("ARG_REQUEST_CODE", args)
        return createVerbundAboContent(requestKey, traveler)
    }

    override fun getContentTag(): String = FareNetworkEditFragment.CANONICAL_NAME

    /**
     * The fare network card editor for [traveler]; its result comes back under [requestKey].
     */
    private fun createVerbundAboContent(requestKey: String?, traveler: Any): FareNetworkEditFragment {
        val fragment = FareNetworkEditFragment()
        fragment.arguments = Bundle().apply {
            putString("ARG_REQUEST_CODE", requestKey)
            // The cast throws for anything that is not a TravelerModel; the only caller passes the
            // traveler it read as a TravelerModel.
            putParcelable("ARG_TRAVELER", traveler as TravelerModel)
        }
        return fragment
    }

    companion object {
        @JvmField
        val CLASS_NAME: String = TravelerVerbundAboFragment::class.java.canonicalName
    }
}
