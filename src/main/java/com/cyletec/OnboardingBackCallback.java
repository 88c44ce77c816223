/*
 * Handles the system back gesture while the welcome dialog is open: it sets both boarding flags
 * through the fragment's preferences, logs a back click only in the journey-companion variant,
 * then dismisses the dialog.
 */
package com.cyletec;

import androidx.activity.OnBackPressedCallback;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;

public final class OnboardingBackCallback extends OnBackPressedCallback {
    public final WelcomeDialogFragment fragment;

    public OnboardingBackCallback(WelcomeDialogFragment onboardingFragment) {
        // Passing true enables the callback immediately, so it intercepts back presses as soon as
        // it is registered.
        super(true);
        fragment = onboardingFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        WelcomeDialogFragment onboardingFragment = fragment;
        ((Analytics) onboardingFragment.getPreferences().getValue()).setBoardingFlags(true, true);
        if (onboardingFragment.isJourneyCompanion()) {
            ((Tracker) onboardingFragment.getTracker().getValue()).trackClick(new TrackingClick("Zur\u00fcck", new TrackingScreen("Onboarding Reisebegleitung", false, null, null, null, 30), null, null, null, 60));
        }
        // Dismissal comes last, after the flags are stored and the click is tracked.
        onboardingFragment.dismiss();
    }
}
