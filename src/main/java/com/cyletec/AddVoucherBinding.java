package com.cyletec;

import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;

/** View binding of the add voucher dialog layout. */
public final class AddVoucherBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ErrorView errorView;
    public final SbbLoadingView loadingView;

    public AddVoucherBinding(FrameLayout rootView, ErrorView errorView, SbbLoadingView loadingView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.loadingView = loadingView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
