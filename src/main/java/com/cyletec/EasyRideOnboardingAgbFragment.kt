package com.cyletec

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

/**
 * Onboarding step that asks the user to accept the EasyRide terms and to choose marketing
 * categories inside a parent sheet.
 */
class EasyRideOnboardingAgbFragment :
    BaseBindingFragment<FragmentEasyRideOnboardingAgbBinding>(
        R.layout.fragment_easy_ride_onboarding_agb,
    ) {
    companion object {
        @JvmField
        val TAG: String = EasyRideOnboardingAgbFragment::class.java.canonicalName
    }

    /**
     * The marketing permissions presenter, with the collaborators it is built with; they are read
     * when the view model is first needed, once the fragment is attached.
     */
    private val viewModel by viewModels<MarketingPermissionsPresenter> {
        viewModelFactory {
            initializer {
                val context = requireContext()
                MarketingPermissionsPresenter(
                    ApiClient.getInstance(context),
                    Cache.getInstance(context),
                    EasyRideViewModel.provider.get(context),
                    AccountManager.getInstance(context),
                    TravelerDatabase.getInstance(context),
                )
            }
        }
    }

    override fun createBinding(view: View) = FragmentEasyRideOnboardingAgbBinding.bind(view)

    fun parentSheet(): BaseDialogFragment2<*>? = parentFragment as? BaseDialogFragment2<*>

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the title gets accessibility focus again and the screen is
        // tracked again each time the user returns.
        parentSheet()?.focusTitleForAccessibility()
        Tracker.get(requireContext()).trackScreenTransition(
            TrackingScreen("EasyRide Bedingungen", true),
            null,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentSheet()?.setTitleText(getString(R.string.title_agbs_confirm))
        with(binding) {
            val submitButton = submitButton
            // The presenter loads the stored and the server's marketing permissions itself when it
            // is created (TrackingSuspendAction kind 21).
            // Submit starts disabled; the checkbox listener is what changes it.
            submitButton.isEnabled = false
            termsCheckbox.listeners.add { isChecked -> submitButton.isEnabled = isChecked }
            // The privacy policy opens in the browser, as the ticket terms dialog opens it
            // (quotes stripped, http when the URL has no scheme).
            privacyPolicyButton.setOnClickListener {
                val url = getString(StringResourceIds2.url_privacy_policy).trim().replace("\"", "")
                val uri = Uri.parse(if (!url.contains("://")) "http://$url" else url)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            // Categories are collected for the view lifecycle, so the list is filled again when
            // the view is recreated.
            viewLifecycleOwner.collectWhenStarted(viewModel.categoriesFlow, null) { categories ->
                infosAndOffers.viewState = ContentState((categories as PermissionsViewState).permissions, false)
            }
            // A selection made here is kept as the user's (isModified), so a later server answer
            // does not overwrite it.
            infosAndOffers.setOnSelectionChangedListener { selections ->
                val state = viewModel.categoriesState.value as PermissionsViewState
                viewModel.categoriesState.value = state.copy(permissions = selections, isModified = true)
            }
            // The terms dialog (AgbDialogFragment) returns the view model's agbAccepted flag as
            // RESULT_AGB_ACCEPTED when it is dismissed, so confirming sets it and closes the dialog.
            submitButton.setOnClickListener {
                EasyRideViewModel.provider.get(requireContext()).agbAccepted = true
                (parentFragment as? DialogFragment)?.dismiss()
            }
        }
    }
}
