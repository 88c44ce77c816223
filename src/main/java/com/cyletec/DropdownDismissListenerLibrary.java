package com.cyletec;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

/*
 * Kind 0 of DropdownDismissListener (Material's exposed-dropdown end icon: marks the popup
 * dismissed, stamps the time and unchecks the icon), moved out of it as it stands; no file builds
 * that kind, so this file stays out of the build with the rest of that copy.
 */
final class DropdownDismissListenerLibrary implements AutoCompleteTextView.OnDismissListener {
    public final int kind;
    public final Object target;

    DropdownDismissListenerLibrary(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
                ModulePresenter modulePresenter = (ModulePresenter) this.target;
                modulePresenter.popupDismissed = true;
                modulePresenter.dismissedAtMillis = SystemClock.uptimeMillis();
                modulePresenter.setChecked(false);
                return;
    }
}
