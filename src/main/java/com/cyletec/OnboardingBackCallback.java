package com.cyletec;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;

public final class OnboardingBackCallback extends BackPressedCallback {
    public final OnboardingFragment fragment;

    public OnboardingBackCallback(OnboardingFragment onboardingFragment) {
        // The callback is enabled as soon as it is built, so it handles back presses while
        // registered.
        super(true);
        fragment = onboardingFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        String str = OnboardingFragment.TAG;
        OnboardingFragment onboardingFragment = fragment;
        ((Analytics) onboardingFragment.preferences.getValue()).setBoardingFlags(true, true);
        if (onboardingFragment.isJourneyCompanion()) {
            ((Tracker) onboardingFragment.tracker.getValue()).trackClick(new TrackingClick("Zur\u00fcck", new TrackingScreen("Onboarding Reisebegleitung", false, null, null, null, 30), null, null, null, 60));
        }
        onboardingFragment.dismiss();
    }
}
