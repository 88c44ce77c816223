package com.cyletec;

import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.PaymentMethodsView;
import ch.sbb.mobile.android.vnext.common.views.SbbIpvLoadingView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;

/** View binding of the dialog_guest_purchase_payment_method layout. */
public final class PaymentMethodsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final SbbLoadingView loadingView;
    public final SbbIpvLoadingView loadingViewInternational;
    public final PaymentMethodsView paymentMethodsView;

    public PaymentMethodsBinding(FrameLayout rootView, SbbLoadingView loadingView, SbbIpvLoadingView loadingViewInternational, PaymentMethodsView paymentMethodsView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.loadingViewInternational = loadingViewInternational;
        this.paymentMethodsView = paymentMethodsView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
