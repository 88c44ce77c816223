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
        val editFareNetworkListener = SetupStepViewBitmapDownloader(this, 0)
        // Registered in onCreate so both listeners exist before the content can post results.
        setFragmentResultListener(EDIT_FARE_NETWORK_REQUEST_KEY, editFareNetworkListener)
        val addInternationalListener = SetupStepViewBitmapDownloader(this, 1)
        setFragmentResultListener(ADD_INTERNATIONAL_REQUEST_KEY, addInternationalListener)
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
        val KEY_PREFIX: String = TravelerNameDialogFragment::class.java.canonicalName!!

        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val TRAVELER_NAME_REQUEST_KEY = KEY_PREFIX + "TRAVELER_NAME_REQUEST_KEY"
        val EDIT_FARE_NETWORK_REQUEST_KEY = KEY_PREFIX + "SHOW_EDIT_FARE_NETWORK_SCREEN_REQUEST_KEY"
        val ADD_INTERNATIONAL_REQUEST_KEY = KEY_PREFIX + "SHOW_ADD_INTERNATIONAL_SCREEN_REQUEST_KEY"
    }
}
