package com.cyletec;

import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.CreditCardInformationView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import com.google.android.material.button.MaterialButton;

/** View binding of the fragment_payment_method_add_credit_card_content layout. */
public final class AddCreditCardBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialButton button;
    public final CreditCardInformationView creditCardInformation;
    public final SbbLoadingView loadingView;
    public final NestedScrollView contentView;

    public AddCreditCardBinding(FrameLayout rootView, MaterialButton button, CreditCardInformationView creditCardInformation,
            SbbLoadingView loadingView, NestedScrollView contentView) {
        this.rootView = rootView;
        this.button = button;
        this.creditCardInformation = creditCardInformation;
        this.loadingView = loadingView;
        this.contentView = contentView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
