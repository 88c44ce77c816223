package com.cyletec;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the fragment_easy_ride_onboarding_intro layout, written from its constructor call in EasyRideOnboardingFragment.
 */
public final class FragmentEasyRideOnboardingIntroBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final TabLayout pageIndicator;

    @NonNull
    public final ViewPager2 pager;

    public FragmentEasyRideOnboardingIntroBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton continueButton, @NonNull TabLayout pageIndicator, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
