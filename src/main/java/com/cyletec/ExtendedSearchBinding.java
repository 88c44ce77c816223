package com.cyletec;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;
import ch.sbb.mobile.android.vnext.main.plan.extendedsearch.AccessibilityFilterGroup;
import ch.sbb.mobile.android.vnext.main.plan.extendedsearch.TransportTypeFilterGroup;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

/**
 * Binding of the dialog_extended_search layout, written from its constructor call in ExtendedSearchFragment.
 */
public final class ExtendedSearchBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AccessibilityFilterGroup extendedSearchAccessibilityFilter;

    @NonNull
    public final SbbSwitch extendedSearchAccessibilityFilterSwitch;

    @NonNull
    public final SbbSwitch extendedSearchPriceSwitch;

    @NonNull
    public final MaterialButton extendedSearchResetButton;

    @NonNull
    public final SbbSwitch extendedSearchShowViaSwitch;

    @NonNull
    public final SbbSwitch extendedSearchTakeBicycleSwitch;

    @NonNull
    public final SbbSwitch extendedSearchTransferTimeSwitch;

    @NonNull
    public final TransportTypeFilterGroup extendedSearchTransportType;

    @NonNull
    public final SbbSwitch extendedSearchTransportTypeSwitch;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout transferTimeContainer;

    @NonNull
    public final ImageView transferTimeLeftIcon;

    @NonNull
    public final Slider transferTimeSlider;

    public ExtendedSearchBinding(@NonNull NestedScrollView rootView, @NonNull AccessibilityFilterGroup extendedSearchAccessibilityFilter, @NonNull SbbSwitch extendedSearchAccessibilityFilterSwitch, @NonNull SbbSwitch extendedSearchPriceSwitch, @NonNull MaterialButton extendedSearchResetButton, @NonNull SbbSwitch extendedSearchShowViaSwitch, @NonNull SbbSwitch extendedSearchTakeBicycleSwitch, @NonNull SbbSwitch extendedSearchTransferTimeSwitch, @NonNull TransportTypeFilterGroup extendedSearchTransportType, @NonNull SbbSwitch extendedSearchTransportTypeSwitch, @NonNull NestedScrollView scrollView, @NonNull LinearLayout transferTimeContainer, @NonNull ImageView transferTimeLeftIcon, @NonNull Slider transferTimeSlider) {
        this.rootView = rootView;
        this.extendedSearchAccessibilityFilter = extendedSearchAccessibilityFilter;
        this.extendedSearchAccessibilityFilterSwitch = extendedSearchAccessibilityFilterSwitch;
        this.extendedSearchPriceSwitch = extendedSearchPriceSwitch;
        this.extendedSearchResetButton = extendedSearchResetButton;
        this.extendedSearchShowViaSwitch = extendedSearchShowViaSwitch;
        this.extendedSearchTakeBicycleSwitch = extendedSearchTakeBicycleSwitch;
        this.extendedSearchTransferTimeSwitch = extendedSearchTransferTimeSwitch;
        this.extendedSearchTransportType = extendedSearchTransportType;
        this.extendedSearchTransportTypeSwitch = extendedSearchTransportTypeSwitch;
        this.scrollView = scrollView;
        this.transferTimeContainer = transferTimeContainer;
        this.transferTimeLeftIcon = transferTimeLeftIcon;
        this.transferTimeSlider = transferTimeSlider;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
