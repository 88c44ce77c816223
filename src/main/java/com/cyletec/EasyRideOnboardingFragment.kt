/*
 * Shows a one-page onboarding intro in a ViewPager2, with a tab-based page indicator and a
 * continue button that navigates to the main screen. The view binding is built by hand in
 * createBinding. The current page is updated from two sources: the pager's page-change callback
 * and the page requests that render receives from the view model's derivedState. Each page
 * selection, and each resume on a valid page, reports a screen transition to the tracker. The
 * enter transition is postponed until the pager has been laid out.
 */
package com.cyletec

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.onboarding.OnboardingPageItem
import ch.sbb.mobile.android.vnext.common.onboarding.OnboardingPagerAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import androidx.viewbinding.ViewBindings.findChildViewById

class EasyRideOnboardingFragment :
    BaseBindingFragment<FragmentEasyRideOnboardingIntroBinding>(R.layout.fragment_easy_ride_onboarding_intro) {

    /**
     * Lazy because building the item reads resources and the transition name; the page at index 0
     * gets the name fadeOutRegisterToScanner0.
     */
    private val onboardingPages by lazy {
        listOf(
            OnboardingPageItem.IntroEasyRidePage(
                illustration = ElementsAndroid.ILLUSTRATION_INTRO,
                animationFramesDrawable = R.drawable.frames_animation_easy_ride_onboarding_intro,
                transitionName = getPageTransitionName(0),
                baseTrackingScreen = TrackingScreen(trackingTitle = EASYRIDE_INTRO_BASE_TITLE)
            )
        )
    }

    /**
     * The adapter, the tracking code and back navigation all read this list, so only the first
     * entry of onboardingPages is ever shown.
     */
    private val pages by lazy {
        onboardingPages.take(1)
    }

    private val pageTitles by lazy {
        resources.getStringArray(R.array.ERH_Intro_titles)
    }

    /**
     * Resolved on first access to value, which happens in onResume or in the page-change callback,
     * whichever runs first.
     */
    val trackingViewModel: Lazy<Tracker> = inject()

    private val pageIndicatorState by lazy {
        SbbPageIndicatorState(
            resources.getStringArray(R.array.mr_onboarding_pageindicator_description).toSet()
        )
    }

    /**
     * Scoped to this fragment and built by factory; its derivedState is collected in onViewCreated
     * and fed to render.
     */
    private val viewModel: StateViewModel by viewModels { factory }
    /**
     * Written by the page-change callback and by render, and read by onResume, which only uses it
     * after a range check.
     */
    var currentPage: Int = 0
    var pendingPage: Int = 0

    /**
     * Looks the required children up one by one, and id always holds the id being searched, so a
     * failed lookup names that view. The root must be a LinearLayout, otherwise the cast throws.
     */
    override fun createBinding(view: View): FragmentEasyRideOnboardingIntroBinding {
        var id = R.id.continueButton
        val continueButton = findChildViewById(view, id) as MaterialButton?
        if (continueButton != null) {
            id = R.id.pageIndicator
            val pageIndicator = findChildViewById(view, id) as TabLayout?
            if (pageIndicator != null) {
                id = R.id.pager
                val pager = findChildViewById(view, id) as ViewPager2?
                if (pager != null) {
                    return FragmentEasyRideOnboardingIntroBinding(view as LinearLayout, continueButton, pageIndicator, pager)
                }
            }
        }
        // For example, if the continue button is found but the indicator is not, the message names
        // the pageIndicator resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()
        // A stale index is skipped rather than indexed. With one page, currentPage 1 reports
        // nothing.
        if (currentPage in 0 until pages.size) {
            with(pages[currentPage] as OnboardingPageItem.TextAndIllustration) {
                trackingViewModel.value.trackScreenTransition(trackingScreen, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This call is paired with doOnLayout below, so the transition starts only once the pager
        // has a measured layout.
        postponeEnterTransition()

        binding.pager.apply {
            // Collects derivedState tied to viewLifecycleOwner and passes each value to render,
            // which may move the pager.
            collectWhenStarted(viewLifecycleOwner, viewModel.derivedState, null) { render(it) }
            adapter = OnboardingPagerAdapter(
                pages = pages,
                layoutInflater = layoutInflater
            )
            registerOnPageChangeCallback(onboardingPageChangeCallback())
            // Links the tab indicator to the pager. The tab configuration lambda is empty, so the
            // tabs get no text or icon.
            PageIndicatorMediator(binding.pageIndicator, this) { _, _ -> }.attach()
            doOnLayout {
                startPostponedEnterTransition()
            }
        }
        binding.continueButton.setOnClickListener {
            findNavController().navigate(R.id.ch_sbb_vnext_action_onboarding_onboardingEasyRideOnboardingFragment_to_ch_sbb_vnext_cgmain_main)
        }
    }

    /**
     * Returns true when back was used to step to the previous page, for example from item 2 to
     * item 1. On the first page it returns false, so the caller handles back itself.
     */
    override fun onBackPressed(): Boolean {
        return with(binding.pager) {
            val canGoBack = currentItem > 0
            if (canGoBack) {
                currentItem--
            }
            return@with canGoBack
        }
    }

    /**
     * Builds a new callback on each call; onViewCreated registers exactly one.
     */
    private fun onboardingPageChangeCallback() = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPage = position
            trackingViewModel.value.run {
                val trackingScreen =
                    (pages[position] as OnboardingPageItem.TextAndIllustration).trackingScreen
                trackingViewModel.value.trackScreenTransition(
                    trackingScreen, null
                )
            }
        }
    }

    /**
     * Smooth-scrolls to the requested page and sets currentPage at once, instead of waiting for
     * onPageSelected, which sets it again when the scroll settles.
     */
    private fun render(renderState: StateViewModel.DerivedState) {
        when (renderState) {
            is StateViewModel.DerivedState.CurrentPage -> {
                pendingPage = renderState.currentPage
                binding.pager.setCurrentItem(pendingPage, true)
                currentPage = pendingPage
            }
        }
    }

    private fun getPageTransitionName(pageNumber: Int): String {
        return "fadeOutRegisterToScanner$pageNumber"
    }

    companion object {

        /**
         * The !! is sound here because a named top-level class always has a canonical name.
         */
        @JvmField
        val TAG = EasyRideOnboardingFragment::class.java.canonicalName!!

    }
}
