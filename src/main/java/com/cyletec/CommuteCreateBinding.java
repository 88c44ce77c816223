package com.cyletec;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.uicomponents.views.ListenableScrollView;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import com.google.android.material.button.MaterialButton;

/** View binding of the commute create layout. */
public final class CommuteCreateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final DepDestView commuteDepDestView;
    public final ListenableScrollView commuteScrollView;
    public final MaterialButton continueButton;
    public final SbbCheckbox dayFriday;
    public final SbbCheckbox dayMonday;
    public final TextView dayOverviewTitle;
    public final SbbCheckbox daySaturday;
    public final SbbCheckbox daySunday;
    public final SbbCheckbox dayThursday;
    public final SbbCheckbox dayTuesday;
    public final SbbCheckbox dayWednesday;
    public final SbbSwitch outwardsOnlySwitch;
    public final SbbTextInputLayout timeBackwards;
    public final SbbTextInputLayout timeOutwards;

    public CommuteCreateBinding(ConstraintLayout rootView, DepDestView commuteDepDestView, ListenableScrollView commuteScrollView,
            MaterialButton continueButton, SbbCheckbox dayFriday, SbbCheckbox dayMonday, TextView dayOverviewTitle,
            SbbCheckbox daySaturday, SbbCheckbox daySunday, SbbCheckbox dayThursday, SbbCheckbox dayTuesday,
            SbbCheckbox dayWednesday, SbbSwitch outwardsOnlySwitch, SbbTextInputLayout timeBackwards,
            SbbTextInputLayout timeOutwards) {
        this.rootView = rootView;
        this.commuteDepDestView = commuteDepDestView;
        this.commuteScrollView = commuteScrollView;
        this.continueButton = continueButton;
        this.dayFriday = dayFriday;
        this.dayMonday = dayMonday;
        this.dayOverviewTitle = dayOverviewTitle;
        this.daySaturday = daySaturday;
        this.daySunday = daySunday;
        this.dayThursday = dayThursday;
        this.dayTuesday = dayTuesday;
        this.dayWednesday = dayWednesday;
        this.outwardsOnlySwitch = outwardsOnlySwitch;
        this.timeBackwards = timeBackwards;
        this.timeOutwards = timeOutwards;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
