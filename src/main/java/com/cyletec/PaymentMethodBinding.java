package com.cyletec;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.PaymentMethodsView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;

/** View binding of the add payment method layout. */
public final class PaymentMethodBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final SbbLoadingView loadingView;
    public final PaymentMethodsView paymentMethods;
    public final NestedScrollView scrollView;
    public final ConstraintLayout scrollViewContent;

    public PaymentMethodBinding(FrameLayout rootView, SbbLoadingView loadingView, PaymentMethodsView paymentMethods, NestedScrollView scrollView, ConstraintLayout scrollViewContent) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.paymentMethods = paymentMethods;
        this.scrollView = scrollView;
        this.scrollViewContent = scrollViewContent;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
