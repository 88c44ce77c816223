package com.cyletec;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.PickPlaceLayout;
import ch.sbb.mobile.android.vnext.common.views.SbbDropDownPicker;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the widget layout, written from its constructor call in EasyRideReportFragment.
 */
public final class DialogEasyRideSavBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Group chooseStationGroup;

    @NonNull
    public final SbbTextInputLayout chooseStationInput;

    @NonNull
    public final SbbTextInputLayout email;

    @NonNull
    public final SbbDropDownPicker journeyDropDown;

    @NonNull
    public final PickPlaceLayout pickLocationLayout;

    @NonNull
    public final SbbTextInputLayout problemDescription;

    @NonNull
    public final SbbDropDownPicker problemReasonDropDown;

    @NonNull
    public final ConstraintLayout refundReasonWrapper;

    @NonNull
    public final NestedScrollView scrollableContent;

    @NonNull
    public final MaterialButton sendButton;

    @NonNull
    public final ErrorView successView;

    public DialogEasyRideSavBinding(@NonNull FrameLayout rootView, @NonNull Group chooseStationGroup, @NonNull SbbTextInputLayout chooseStationInput, @NonNull SbbTextInputLayout email, @NonNull SbbDropDownPicker journeyDropDown, @NonNull PickPlaceLayout pickLocationLayout, @NonNull SbbTextInputLayout problemDescription, @NonNull SbbDropDownPicker problemReasonDropDown, @NonNull ConstraintLayout refundReasonWrapper, @NonNull NestedScrollView scrollableContent, @NonNull MaterialButton sendButton, @NonNull ErrorView successView) {
        this.rootView = rootView;
        this.chooseStationGroup = chooseStationGroup;
        this.chooseStationInput = chooseStationInput;
        this.email = email;
        this.journeyDropDown = journeyDropDown;
        this.pickLocationLayout = pickLocationLayout;
        this.problemDescription = problemDescription;
        this.problemReasonDropDown = problemReasonDropDown;
        this.refundReasonWrapper = refundReasonWrapper;
        this.scrollableContent = scrollableContent;
        this.sendButton = sendButton;
        this.successView = successView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
