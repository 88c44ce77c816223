/*
 * Reacts to an AutoCompleteTextView dropdown closing by setting allowEmptyValue to true on a
 * DeveloperPreferenceDialog target.
 */
package com.cyletec;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final int kind;
    public final Object target;

    public DropdownDismissListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        // Every kind value takes the default branch, so target must be a DeveloperPreferenceDialog
        // or the cast throws ClassCastException.
        switch (this.kind) {
            default: {
                ((DeveloperPreferenceDialog) this.target).allowEmptyValue = true;
                return;
            }
        }
    }
}
