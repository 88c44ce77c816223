package com.cyletec;

import android.widget.FrameLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.DividerView;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbDropDownPicker;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.SegmentedTabLayout;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Binding of the fragment_fare_network_edit_content layout, written from its constructor call in FareNetworkEditFragment.
 */
public final class FareNetworkEditBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SbbDropDownPicker chooseFareNetworkDropDownPicker;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final NestedScrollView contentScrollView;

    @NonNull
    public final ErrorView fullscreenErrorView;

    @NonNull
    public final SbbLoadingView loadingView;

    @NonNull
    public final MaterialRadioButton radioButtonAllZones;

    @NonNull
    public final MaterialRadioButton radioButtonSingleZones;

    @NonNull
    public final SegmentedTabLayout travelCardClass;

    @NonNull
    public final MaterialButton travelCardSaveButton;

    @NonNull
    public final SbbTextInputLayout travelCardZoneInput;

    @NonNull
    public final DividerView travelCardZoneInputDivider;

    @NonNull
    public final RadioGroup travelCardZoneRadioGroup;

    public FareNetworkEditBinding(@NonNull FrameLayout rootView, @NonNull SbbDropDownPicker chooseFareNetworkDropDownPicker, @NonNull FrameLayout root, @NonNull NestedScrollView contentScrollView, @NonNull ErrorView fullscreenErrorView, @NonNull SbbLoadingView loadingView, @NonNull MaterialRadioButton radioButtonAllZones, @NonNull MaterialRadioButton radioButtonSingleZones, @NonNull SegmentedTabLayout travelCardClass, @NonNull MaterialButton travelCardSaveButton, @NonNull SbbTextInputLayout travelCardZoneInput, @NonNull DividerView travelCardZoneInputDivider, @NonNull RadioGroup travelCardZoneRadioGroup) {
        this.rootView = rootView;
        this.chooseFareNetworkDropDownPicker = chooseFareNetworkDropDownPicker;
        this.root = root;
        this.contentScrollView = contentScrollView;
        this.fullscreenErrorView = fullscreenErrorView;
        this.loadingView = loadingView;
        this.radioButtonAllZones = radioButtonAllZones;
        this.radioButtonSingleZones = radioButtonSingleZones;
        this.travelCardClass = travelCardClass;
        this.travelCardSaveButton = travelCardSaveButton;
        this.travelCardZoneInput = travelCardZoneInput;
        this.travelCardZoneInputDivider = travelCardZoneInputDivider;
        this.travelCardZoneRadioGroup = travelCardZoneRadioGroup;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
