package com.cyletec;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.method.ArrowKeyMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import ch.sbb.mobile.android.vnext.common.views.DepDestViewActions;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.common.views.input.DepDestInputLayout;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;

import com.google.android.material.button.MaterialButton;

import java.util.Iterator;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds 4 (ManagePaymentMethodDialog's description field) and 5 (SbbTextInputLayout's focus
 * callback) of FocusChangeHandler, moved out of it as they stand: nothing in the build or
 * the whole set builds them, so this file stays out of the build. Kind 3 (EasyRideReportFragment)
 * went back.
 */
final class FocusChangeHandlerLibrary implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    FocusChangeHandlerLibrary(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            // Moved as they stand.
            case 4: {
                PaymentMethodBinding binding = (PaymentMethodBinding) this.target;
                androidx.fragment.app.Fragment dialog = (ManagePaymentMethodDialog) this.extra;
                String str = ManagePaymentMethodDialog.canonicalName;
                if (hasFocus) {
                    binding.descriptionLabel.setVisibility(View.GONE);
                    binding.descriptionInput.setHint(dialog.getString(ch.sbb.mobile.android.vnext.R.string.label_payment_method_custom_description));
                }
                return;
            }
            case 5: {
                SbbTextInputLayout inputLayout = (SbbTextInputLayout) this.target;
                BooleanCallback callback = (BooleanCallback) this.extra;
                if (hasFocus) {
                    inputLayout.hasBeenFocused = true;
                } else {
                    String text = inputLayout.inputField.getText().toString();
                    callback.invoke(text);
                }
                return;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
