package com.cyletec;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.featureeasyride.views.OnboardingActionView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the fragment_easy_ride_onboarding_permissions layout, written from its constructor call in EasyRideOnboardingPermissionsFragment.
 */
public final class FragmentEasyRideOnboardingPermissionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final OnboardingActionView activitySection;

    @NonNull
    public final OnboardingActionView batteryOptimizationSection;

    @NonNull
    public final OnboardingActionView bluetoothSection;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final OnboardingActionView locationSection;

    @NonNull
    public final OnboardingActionView notificationSection;

    @NonNull
    public final TextView permissionsInfoText;

    public FragmentEasyRideOnboardingPermissionsBinding(@NonNull FrameLayout rootView, @NonNull OnboardingActionView activitySection, @NonNull OnboardingActionView batteryOptimizationSection, @NonNull OnboardingActionView bluetoothSection, @NonNull MaterialButton continueButton, @NonNull OnboardingActionView locationSection, @NonNull OnboardingActionView notificationSection, @NonNull TextView permissionsInfoText) {
        this.rootView = rootView;
        this.activitySection = activitySection;
        this.batteryOptimizationSection = batteryOptimizationSection;
        this.bluetoothSection = bluetoothSection;
        this.continueButton = continueButton;
        this.locationSection = locationSection;
        this.notificationSection = notificationSection;
        this.permissionsInfoText = permissionsInfoText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
