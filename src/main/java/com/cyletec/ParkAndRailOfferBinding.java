package com.cyletec;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView;
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.NumberPlateInputView;
import com.google.android.material.button.MaterialButton;

/** View binding of the fragment_park_and_rail_offer layout, written from the fragment that builds it. */
public final class ParkAndRailOfferBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton buyButton;
    public final ComposeView contentComposeView;
    public final SbbPaymentMethodsStackView creditCardStack;
    public final ImageView infoButton;
    public final NumberPlateInputView numberPlateInputs;
    public final NestedScrollView numberPlateScrollView;
    public final TextView offerTitle;
    public final ImageView parkAndRailIcon;
    public final RoundLinearLayout purchaseButtonLayout;
    public final MaterialButton saveNumberPlateButton;
    public final SbbToolbar toolbar;

    public ParkAndRailOfferBinding(ConstraintLayout rootView, MaterialButton buyButton, ComposeView contentComposeView, SbbPaymentMethodsStackView creditCardStack, ImageView infoButton, NumberPlateInputView numberPlateInputs, NestedScrollView numberPlateScrollView, TextView offerTitle, ImageView parkAndRailIcon, RoundLinearLayout purchaseButtonLayout, MaterialButton saveNumberPlateButton, SbbToolbar toolbar) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.contentComposeView = contentComposeView;
        this.creditCardStack = creditCardStack;
        this.infoButton = infoButton;
        this.numberPlateInputs = numberPlateInputs;
        this.numberPlateScrollView = numberPlateScrollView;
        this.offerTitle = offerTitle;
        this.parkAndRailIcon = parkAndRailIcon;
        this.purchaseButtonLayout = purchaseButtonLayout;
        this.saveNumberPlateButton = saveNumberPlateButton;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
