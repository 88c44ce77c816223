package com.cyletec

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import kotlinx.coroutines.launch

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
     * The repositories are lazy because requireContext() only works once the fragment is attached.
     */
    private val marketingRepository by lazy { MarketingRepository[requireContext()] }
    private val loginRepository by lazy { LoginRepository[requireContext()] }
    private val viewModel by viewModels<MarketingPermissionsPresenter> {
        MarketingPermissionsPresenter.Factory(marketingRepository, loginRepository)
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
        with(binding as FragmentEasyRideOnboardingAgbBinding) {
            val submitButton = submitButton
            // Loading runs in the view lifecycle scope and is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.onEasyRideConfigLoaded()
            }
            // Submit starts disabled; the checkbox listener is what changes it.
            submitButton.isEnabled = false
            termsCheckbox.listeners.add(CheckboxListener(this, 2))
            privacyPolicyButton.setOnClickListener {
                viewModel.onPrivacyPolicyClicked()
            }
            // Categories are collected for the view lifecycle, so the list is filled again when
            // the view is recreated.
            viewLifecycleOwner.collectWhenStarted(viewModel.easyRideCategories, null) { categories ->
                infosAndOffers.setItems(categories)
            }
            infosAndOffers.setOnSelectionChangedListener {
                viewModel.updateCategoriesSelection(it)
            }
            submitButton.setOnClickListener {
                parentSheet()?.confirmClick()
            }
        }
    }
}
