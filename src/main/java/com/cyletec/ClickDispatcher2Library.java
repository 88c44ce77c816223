package com.cyletec;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import ch.datatrans.payment.O1;
import ch.datatrans.payment.creditcard.PlaceholderTextField;

/**
 * The library halves of ClickDispatcher2 (its kinds 21 and 27, Datatrans SDK clicks, and 23, the
 * material password-toggle click of PasswordFieldViewHolder), moved out of it as they stand; nothing
 * in the app builds these kinds, so this file stays out of the build.
 */
final class ClickDispatcher2Library implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ClickDispatcher2Library(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 21:
                O1.a((O1) this.target, view);
                return;
            case 23:
                PasswordFieldViewHolder passwordFieldViewHolder = (PasswordFieldViewHolder) this.target;
                TextView textView = passwordFieldViewHolder.editText;
                if (textView != null) {
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordFieldViewHolder.editText;
                    boolean isHidden = textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod);
                    TextView textView3 = passwordFieldViewHolder.editText;
                    if (isHidden) {
                        textView3.setTransformationMethod(null);
                    } else {
                        textView3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordFieldViewHolder.editText.setSelection(selectionEnd);
                    }
                    passwordFieldViewHolder.updateToggleIcon();
                    return;
                }
                return;
            case 27:
                PlaceholderTextField.a((PlaceholderTextField) this.target, view);
                return;
        }
    }
}
