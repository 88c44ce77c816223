/*
 * Shows the terms-acceptance content inside a dialog and reports back whether the terms were
 * accepted. Creating the content first clears the shared view model's agbAccepted flag. On
 * dismissal, that flag is sent to the parent fragment manager as a fragment result. The result
 * goes under the request key the caller put in the arguments, so nothing reaches the caller before
 * the dialog closes.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.R.dimen as CommonDimens
import com.cyletec.BundleUtils as BundleExtras

import android.content.DialogInterface
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

class AgbDialogFragment : DialogWithContentFragment() {
    /**
     * Lazy, so requireContext runs only once the fragment is attached; the provider hands back the
     * view model whose agbAccepted flag the dismissal result reads.
     */
    val agbViewModel: EasyRideViewModel by lazy {
        EasyRideViewModel.provider.get(requireContext())
    }

    val margin: Int = CommonDimens.dp8

    override fun getMarginRes(): Int? = margin

    // The title its content (EasyRideOnboardingAgbFragment) asks for; its setTitleText call only reaches a
    // BaseDialogFragment2 parent, so the dialog supplies it here.
    override fun getTitle(): String = getString(R.string.title_agbs_confirm)

    override fun createContentFragment(): BaseBindingFragment<*> {
        // Cleared before each new content fragment, so the dismissal result is true only if
        // something sets the flag after this point.
        agbViewModel.agbAccepted = false
        return EasyRideOnboardingAgbFragment()
    }

    override fun getContentTag(): String = EasyRideOnboardingAgbFragment.TAG

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The key comes from the arguments under ARG_REQUEST_CODE, so whoever opens this dialog
        // must have stored it there for the result to be delivered.
        val requestKey = BundleExtras.requireString(ARG_REQUEST_CODE, requireArguments())
        parentFragmentManager.setFragmentResult(requestKey, Bundle().apply {
            putBoolean(RESULT_AGB_ACCEPTED, agbViewModel.agbAccepted)
        })
    }

    companion object {
        private const val ARG_REQUEST_CODE = "ARG_REQUEST_CODE"
        private const val RESULT_AGB_ACCEPTED = "RESULT_AGB_ACCEPTED"

        val canonicalName = AgbDialogFragment::class.java.canonicalName!!
    }
}
