package com.cyletec;

import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import com.google.android.material.button.MaterialButton;

/** View binding of the coupon list layout. */
public final class CouponBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RoundLinearLayout couponList;
    public final MaterialButton newCouponButton;
    public final MaterialButton submitButton;

    public CouponBinding(FrameLayout rootView, RoundLinearLayout couponList, MaterialButton newCouponButton, MaterialButton submitButton) {
        this.rootView = rootView;
        this.couponList = couponList;
        this.newCouponButton = newCouponButton;
        this.submitButton = submitButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
