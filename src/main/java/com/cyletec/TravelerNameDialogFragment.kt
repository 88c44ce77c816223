package com.cyletec

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener

/**
 * Dialog showing a [TravelerDetailFragment] for the traveler given in the arguments.
 */
class TravelerNameDialogFragment : DialogWithContentFragment() {
    override fun getTitle(): String = getString(requireArguments().getInt("ARG_DIALOG_TITLE_RESOURCE"))

    override fun getMarginRes(): Int? = R.dimen.dp8

    override fun dismissIfCancelable() {
        // A non-cancelable dialog ignores this dismissal request.
        if (!isNotCancelable) {
            super.dismissIfCancelable()
        }
    }

    override fun getContentTag(): String =
        TravelerDetailFragment.CLASS_NAME_PREFIX

    override fun createContentFragment(): BaseBindingFragment<*>? {
        val arguments = requireArguments()
        // containsKey is checked because getLong returns 0 for a missing key. Null means there is
        // no traveler.
        val travelerId = if (arguments.containsKey("ARG_TRAVELER_ID")) arguments.getLong("ARG_TRAVELER_ID") else null
        val travelerDetailFragment = TravelerDetailFragment()
        // The request keys are passed so that results from the detail screen reach the listeners
        // registered in onCreate.
        travelerDetailFragment.applyArguments(
            EDIT_FARE_NETWORK_REQUEST_KEY,
            ADD_INTERNATIONAL_REQUEST_KEY,
            TRAVELER_NAME_REQUEST_KEY,
            null,
            travelerId,
            R.string.save,
            false
        )
        return travelerDetailFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so both listeners exist before the content can post results.
        // Each opens its editor over the content, as TravelerDetailFragment does beside its header.
        setFragmentResultListener(EDIT_FARE_NETWORK_REQUEST_KEY) { _, result ->
            openTravelcardEditor(result, FareNetworkEditFragment(), FareNetworkEditFragment.CANONICAL_NAME, "RESULT_FARENETWORK_REQUEST_KEY", "RESULT_FARENETWORK_TRAVELER")
        }
        setFragmentResultListener(ADD_INTERNATIONAL_REQUEST_KEY) { _, result ->
            openTravelcardEditor(result, TravelcardAddFragment(), TravelcardAddFragment.TAG, "RESULT_INTERNATIONAL_REQUEST_KEY", "RESULT_INTERNATIONAL_TRAVELER")
        }
    }

    /**
     * Opens [editor] for the traveler of [result] in the content container, on the back stack (back
     * returns to the traveler). Without a traveler nothing is opened and the failure is logged.
     */
    private fun openTravelcardEditor(result: Bundle, editor: androidx.fragment.app.Fragment, tag: String, requestKeyName: String, travelerName: String) {
        val requestCode = BundleUtils.readString(requestKeyName, result)
        val traveler = androidx.core.os.BundleCompat.getParcelable(result, travelerName, ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel::class.java)
        if (traveler == null) {
            Logger2.log("Required value was null.")
            return
        }
        editor.arguments = Bundle().apply {
            putString("ARG_REQUEST_CODE", requestCode)
            putParcelable("ARG_TRAVELER", traveler)
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.contentFragment, editor, tag)
            .addToBackStack(tag)
            .commit()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A result is only sent when the caller supplied a request key. The traveler ID is sent as
        // a Long, or null when absent.
        if (requireArguments().containsKey("ARG_REQUEST_KEY")) {
            val requestkey: String = requireArguments().getString("ARG_REQUEST_KEY", "")
            parentFragmentManager.setFragmentResult(requestkey, Bundle().apply {
                val arguments = requireArguments()
                putSerializable(
                    "ARG_TRAVELER_ID",
                    if (arguments.containsKey("ARG_TRAVELER_ID")) arguments.getLong("ARG_TRAVELER_ID") else null
                )
            }
            )
        }
    }

    companion object {
        @JvmField
        val KEY_PREFIX: String = TravelerNameDialogFragment::class.java.canonicalName!!

        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val TRAVELER_NAME_REQUEST_KEY = KEY_PREFIX + "TRAVELER_NAME_REQUEST_KEY"
        val EDIT_FARE_NETWORK_REQUEST_KEY = KEY_PREFIX + "SHOW_EDIT_FARE_NETWORK_SCREEN_REQUEST_KEY"
        val ADD_INTERNATIONAL_REQUEST_KEY = KEY_PREFIX + "SHOW_ADD_INTERNATIONAL_SCREEN_REQUEST_KEY"

        /**
         * The dialog for [travelerId] (null: a new traveler), answering under [requestKey]; its
         * title adds or edits the traveler unless [titleRes] names another (the traveler sheet's
         * rows and add button open it so).
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            requestKey: String?,
            travelerId: Long? = null,
            titleRes: Int = if (travelerId == null) ch.sbb.mobile.android.vnext.R.string.label_travelleroptions_add else ch.sbb.mobile.android.vnext.R.string.label_travelleroptions_edit,
        ): TravelerNameDialogFragment = TravelerNameDialogFragment().apply {
            arguments = Bundle().apply {
                requestKey?.let { putString("ARG_REQUEST_KEY", it) }
                travelerId?.let { putLong("ARG_TRAVELER_ID", it) }
                putInt("ARG_DIALOG_TITLE_RESOURCE", titleRes)
            }
        }
    }
}
