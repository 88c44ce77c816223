package com.cyletec;

import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the fragment_add_coupon_content layout.
 * Its callers name the input and the button in several ways (inputLayout, couponInput, codeInput;
 * confirmButton, submitButton): each name holds the same view.
 */
public final class AddCouponBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final SbbTextInputLayout inputLayout;
    public final SbbTextInputLayout couponInput;
    public final SbbTextInputLayout codeInput;
    public final MaterialButton confirmButton;
    public final MaterialButton submitButton;

    public AddCouponBinding(FrameLayout rootLayout, SbbTextInputLayout inputLayout, MaterialButton confirmButton) {
        this.rootLayout = rootLayout;
        this.inputLayout = inputLayout;
        this.couponInput = inputLayout;
        this.codeInput = inputLayout;
        this.confirmButton = confirmButton;
        this.submitButton = confirmButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
