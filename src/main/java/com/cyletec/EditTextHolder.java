/*
 * Holds one AppCompatEditText, set in the constructor and never reassigned.
 */
package com.cyletec;

import androidx.appcompat.widget.AppCompatEditText;

public final class EditTextHolder {
    public final AppCompatEditText editText;

    public EditTextHolder(AppCompatEditText appCompatEditText) {
        this.editText = appCompatEditText;
    }
}
