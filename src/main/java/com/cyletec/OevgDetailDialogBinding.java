package com.cyletec;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.oevg.detail.OevgSpeedometerView;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import com.google.android.material.button.MaterialButton;

/** View binding of the dialog_oevg_detail layout, written from the fragment that builds it. */
public final class OevgDetailDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout contentView;
    public final TextView contractStateLabel;
    public final ErrorView errorView;
    public final MaterialButton gotoAccount;
    public final MaterialButton gotoAccountSecondary;
    public final SbbLoadingView loadingView;
    public final TextView mainLine;
    public final RoundLinearLayout mainLineContainer;
    public final StatusBoxView notification;
    public final MaterialButton refillNow;
    public final TextView remainingCredit;
    public final NestedScrollView scrollView;
    public final OevgSpeedometerView speedometer;
    public final RoundConstraintLayout speedometerContainer;
    public final TextView speedometerMaxValue;
    public final TextView speedometerMinValue;
    public final TextView subLine;
    public final TextView usedCreditValue;
    public final TextView validityExplanation;

    public OevgDetailDialogBinding(LinearLayout rootView, LinearLayout contentView, TextView contractStateLabel, ErrorView errorView, MaterialButton gotoAccount, MaterialButton gotoAccountSecondary, SbbLoadingView loadingView, TextView mainLine, RoundLinearLayout mainLineContainer, StatusBoxView notification, MaterialButton refillNow, TextView remainingCredit, NestedScrollView scrollView, OevgSpeedometerView speedometer, RoundConstraintLayout speedometerContainer, TextView speedometerMaxValue, TextView speedometerMinValue, TextView subLine, TextView usedCreditValue, TextView validityExplanation) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.contractStateLabel = contractStateLabel;
        this.errorView = errorView;
        this.gotoAccount = gotoAccount;
        this.gotoAccountSecondary = gotoAccountSecondary;
        this.loadingView = loadingView;
        this.mainLine = mainLine;
        this.mainLineContainer = mainLineContainer;
        this.notification = notification;
        this.refillNow = refillNow;
        this.remainingCredit = remainingCredit;
        this.scrollView = scrollView;
        this.speedometer = speedometer;
        this.speedometerContainer = speedometerContainer;
        this.speedometerMaxValue = speedometerMaxValue;
        this.speedometerMinValue = speedometerMinValue;
        this.subLine = subLine;
        this.usedCreditValue = usedCreditValue;
        this.validityExplanation = validityExplanation;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
