package com.cyletec;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the dialog_guest_purchase_profile layout, written from its constructor call in GuestProfileDialog2.
 */
public final class DialogGuestPurchaseProfileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView agbButton;

    @NonNull
    public final SbbCheckbox agbCheckbox;

    @NonNull
    public final SbbTextInputLayout emailTextInput;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final MaterialButton selectPaymentMethodButton;

    public DialogGuestPurchaseProfileBinding(@NonNull FrameLayout rootView, @NonNull TextView agbButton, @NonNull SbbCheckbox agbCheckbox, @NonNull SbbTextInputLayout emailTextInput, @NonNull NestedScrollView scrollview, @NonNull MaterialButton selectPaymentMethodButton) {
        this.rootView = rootView;
        this.agbButton = agbButton;
        this.agbCheckbox = agbCheckbox;
        this.emailTextInput = emailTextInput;
        this.scrollview = scrollview;
        this.selectPaymentMethodButton = selectPaymentMethodButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
