/*
 * Fills accessibility node info and events for a TextInputLayout's field. The node text is the
 * typed text if there is any, else the hint, with the placeholder appended when S0 is false, else
 * the placeholder. The hint is also set as hint text. The error, or failing that the counter
 * overflow description, becomes the node error. The delegate from c.currentDelegate() adds its own
 * info and event data last.
 */
package com.cyletec;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

/** A11y Delegate for TextInputLayout. */
public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, Fact fact) {
        AccessibilityNodeInfo accessibilityNodeInfo = fact.info;
        // The super call runs first, so the layout-specific settings below are applied after it.
        super.onInitializeAccessibilityNodeInfo(view, fact);
        TextInputLayout textInputLayout = this.inputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean isEmpty = TextUtils.isEmpty(text);
        boolean isEmpty2 = TextUtils.isEmpty(hint);
        boolean z = textInputLayout.S0;
        boolean z2 = !TextUtils.isEmpty(error);
        boolean z3 = z2 || !TextUtils.isEmpty(counterOverflowDescription);
        String charSequence = !isEmpty2 ? hint.toString() : "";
        LeadingLayout leadingLayout = textInputLayout.b;
        View view2 = leadingLayout.labelView;
        // A visibility of 0 is View.VISIBLE. A shown label gets this node set as its label, and
        // the node comes after it in traversal. Otherwise traversal follows the anchor view.
        if (view2.getVisibility() == 0) {
            accessibilityNodeInfo.setLabelFor(view2);
            accessibilityNodeInfo.setTraversalAfter(view2);
        } else {
            accessibilityNodeInfo.setTraversalAfter(leadingLayout.anchorView);
        }
        if (!isEmpty) {
            fact.setText(text);
        } else if (!TextUtils.isEmpty(charSequence)) {
            fact.setText(charSequence);
            // With hint "Amount" and placeholder "0.00", the text becomes "Amount, 0.00" when S0
            // is false. When S0 is true, only "Amount" is used.
            if (!z && placeholderText != null) {
                fact.setText(charSequence + ", " + ((Object) placeholderText));
            }
        } else if (placeholderText != null) {
            fact.setText(placeholderText);
        }
        boolean z4 = !TextUtils.isEmpty(charSequence);
        if (z4) {
            accessibilityNodeInfo.setHintText(charSequence);
            // The hint is reported as showing only while the field is empty.
            accessibilityNodeInfo.setShowingHintText(isEmpty);
        }
        // The maximum is exposed only when the text length equals it. With a maximum of 10, ten
        // characters report 10 and nine characters report -1.
        accessibilityNodeInfo.setMaxTextLength((text == null || text.length() != counterMaxLength) ? -1 : counterMaxLength);
        if (z3) {
            // A non-empty error wins, and the counter overflow description is used only when there
            // is no error.
            if (!z2) {
                error = counterOverflowDescription;
            }
            accessibilityNodeInfo.setError(error);
        }
        AppCompatTextView appCompatTextView = textInputLayout.k.indicatorTextView;
        // When the layout's indicator text view exists, this node is also set as its label.
        if (appCompatTextView != null) {
            accessibilityNodeInfo.setLabelFor(appCompatTextView);
        }
        textInputLayout.c.currentDelegate().onInitializeAccessibilityNodeInfo(fact);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        // Events get the same delegate's additions after the default population.
        this.inputLayout.c.currentDelegate().onPopulateAccessibilityEvent(accessibilityEvent);
    }
}
