package com.cyletec;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import com.google.android.material.button.MaterialButton;

/** View binding of the dialog_payment_method_selection layout, written from the fragment that builds it. */
public final class DialogPaymentMethodSelectionBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout content;
    public final MaterialButton emptyStateAddPaymentMethodButton;
    public final LinearLayout emptyView;
    public final ErrorView errorView;
    public final SbbLoadingView loadingView;
    public final RecyclerView paymentMethodsRecyclerView;
    public final MaterialButton selectPaymentMethodButton;

    public DialogPaymentMethodSelectionBinding(FrameLayout rootView, LinearLayout content, MaterialButton emptyStateAddPaymentMethodButton, LinearLayout emptyView, ErrorView errorView, SbbLoadingView loadingView, RecyclerView paymentMethodsRecyclerView, MaterialButton selectPaymentMethodButton) {
        this.rootView = rootView;
        this.content = content;
        this.emptyStateAddPaymentMethodButton = emptyStateAddPaymentMethodButton;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.paymentMethodsRecyclerView = paymentMethodsRecyclerView;
        this.selectPaymentMethodButton = selectPaymentMethodButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
