package com.cyletec;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.views.CreditCardInformationView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the dialog_guest_purchase_payment_method_credit_card content: the scrolling form
 * with the card fields and the buy button that shows the price (CreditCardFormFragment and its
 * subclasses).
 */
public final class CreditCardFormBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final NestedScrollView scrollView;
    public final CreditCardInformationView creditCardInformationView;
    public final MaterialButton priceText;

    public CreditCardFormBinding(FrameLayout rootView, NestedScrollView scrollView,
            CreditCardInformationView creditCardInformationView, MaterialButton priceText) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.creditCardInformationView = creditCardInformationView;
        this.priceText = priceText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CreditCardFormBinding bind(View rootView) {
        int id = R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView != null) {
            id = R.id.creditCardInformation;
            CreditCardInformationView creditCardInformationView = ViewBindings.findChildViewById(rootView, id);
            if (creditCardInformationView != null) {
                id = R.id.buyButton;
                MaterialButton priceText = ViewBindings.findChildViewById(rootView, id);
                if (priceText != null) {
                    return new CreditCardFormBinding((FrameLayout) rootView, scrollView, creditCardInformationView, priceText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
