/*
 * Shows traveler details inside a parent fragment and relays results that other screens send under
 * three request keys. onCreate registers the listeners through the parent fragment, onViewCreated
 * sets the primary button text of the current dialog, and onResume tells that dialog the child
 * resumed. The request keys all start with this class's canonical name.
 */
package com.cyletec

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider

public class TravelerDetailsFragment : TravelerDetailFragment2() {

    /**
     * Scoped to the activity, so it resolves to the same AccountManager instance that
     * BaseBindingFragment uses.
     */
    val viewModelLazy: Lazy<AccountManager> = lazy {
        ViewModelProvider(requireActivity())[AccountManager::class.java]
    }

    /**
     * Always consumes the back press, so a parent's tryPopChildFragment stops asking other
     * children.
     */
    override fun onBackPressed(): Boolean {
        BaseBindingFragment.closeScreen(this)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called on the parent, the ktx setFragmentResultListener listens in the parent's
        // parentFragmentManager with the parent as lifecycle owner; requireParentFragment throws
        // when there is no parent. Each key gets its own BundleResultCallback, told apart by its
        // second argument.
        requireParentFragment().setFragmentResultListener(editFareNetworkRequestKey, BundleResultCallback(this, 0))
        requireParentFragment().setFragmentResultListener(addInternationalRequestKey, BundleResultCallback(this, 1))
        requireParentFragment().setFragmentResultListener(saveRequestKey, BundleResultCallback(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // Nothing happens when no current dialog exists.
        val currentDialog = currentDialog()
        if (currentDialog != null) {
            currentDialog.onChildResumed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentDialog = currentDialog()
        if (currentDialog != null) {
            // The button text is set each time a view is created, so it is set again after the
            // view is recreated.
            currentDialog.setPrimaryButtonText(getString(R.string.add_manual_abo_button_text))
        }
    }

    companion object {
        /**
         * A named top-level class always has a canonical name, so the non-null assertion holds.
         */
        @JvmField
        val requestKeyPrefix: String = TravelerDetailsFragment::class.java.canonicalName!!

        @JvmField
        val travelerNameRequestKey: String = requestKeyPrefix + "TRAVELER_NAME_REQUEST_KEY"

        @JvmField
        val editFareNetworkRequestKey: String = requestKeyPrefix + "SHOW_EDIT_FARE_NETWORK_SCREEN_REQUEST_KEY"

        @JvmField
        val addInternationalRequestKey: String = requestKeyPrefix + "SHOW_ADD_INTERNATIONAL_SCREEN_REQUEST_KEY"

        /**
         * No separator is used: the result is
         * "com.cyletec.TravelerDetailsFragmentSAVE_REQUEST_KEY".
         */
        @JvmField
        val saveRequestKey: String = requestKeyPrefix + "SAVE_REQUEST_KEY"
    }
}
