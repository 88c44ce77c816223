package com.cyletec;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;

/** View binding of the view_purchase_info layout, written from the view that builds it. */
public final class PurchaseInfoBinding implements ViewBinding {
    public final RoundLinearLayout rootView;
    public final TextView details;
    public final ImageView paymentMethodIcon;
    public final LinearLayout paymentMethodInfo;
    public final TextView paymentMethodText;
    public final TextView subtitle;
    public final ConnectionTitleLineView title;
    public final TextView validity;

    public PurchaseInfoBinding(RoundLinearLayout rootView, TextView details, ImageView paymentMethodIcon, LinearLayout paymentMethodInfo, TextView paymentMethodText, TextView subtitle, ConnectionTitleLineView title, TextView validity) {
        this.rootView = rootView;
        this.details = details;
        this.paymentMethodIcon = paymentMethodIcon;
        this.paymentMethodInfo = paymentMethodInfo;
        this.paymentMethodText = paymentMethodText;
        this.subtitle = subtitle;
        this.title = title;
        this.validity = validity;
    }

    @Override
    public RoundLinearLayout getRoot() {
        return rootView;
    }
}
