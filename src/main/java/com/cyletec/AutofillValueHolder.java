/*
 * Holds one AutofillValue in a final field set at construction and adds no behavior.
 */
package com.cyletec;

import android.view.autofill.AutofillValue;

public final class AutofillValueHolder {
    public final AutofillValue value;

    public AutofillValueHolder(final AutofillValue value) {
        this.value = value;
    }
}
