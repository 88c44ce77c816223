/*
 * Produces one of three values for an OnboardingFragment, picked by the index fixed at
 * construction: the Analytics singleton, the OnboardingStore singleton, or a Boolean read from
 * Analytics preferences. Every branch calls requireContext, so invoke needs a fragment that is
 * attached.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function0;

public final class ContextSupplier implements Function0 {
	public final int index;
	public final OnboardingFragment fragment;

	public ContextSupplier(OnboardingFragment onboardingFragment, int i) {
		this.index = i;
		this.fragment = onboardingFragment;
	}

	@Override
	public final Object invoke() {
		int i = this.index;
		OnboardingFragment onboardingFragment = this.fragment;
		// Only 0 and 1 are matched; any other index, negative ones included, takes the preference
		// check.
		switch (i) {
			case 0: {
				String str = OnboardingFragment.TAG;
				SingletonHolder holder = Analytics.defaultConfig;
				Context context = onboardingFragment.requireContext();
				return (Analytics) holder.getInstance(context);
			}
			case 1: {
				String str = OnboardingFragment.TAG;
				SingletonHolder holder = OnboardingStore.instanceHolder;
				Context context = onboardingFragment.requireContext();
				return (OnboardingStore) holder.getInstance(context);
			}
			default: {
				String str = OnboardingFragment.TAG;
				Context context = onboardingFragment.requireContext();
				ContextUtils.prepare(context);
				LazyValue analytics = onboardingFragment.analytics;
				// True once the first-launch onboarding was shown and the update onboarding was not
				boolean updateShown = ((Analytics) analytics.getValue()).sharedPreferences.getBoolean("UPDATE_BOARDING_PREFIX_12.50.0", false);
				// Example: first-launch key true and update key false gives true; update key true
				// gives false.
				return ((Analytics) analytics.getValue()).sharedPreferences.getBoolean("SHOWED_FIRST_LAUNCH_BOARDING", false) && !updateShown;
			}
		}
	}
}
