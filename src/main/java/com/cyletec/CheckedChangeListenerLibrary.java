package com.cyletec;

import android.widget.RadioGroup;

import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter;
import ch.sbb.mobile.android.vnext.common.model.ExtendedSearchConfig;
import ch.sbb.mobile.android.vnext.main.plan.extendedsearch.AccessibilityFilterGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;
import kotlin.jvm.internal.Intrinsics;

/**
 * The half of CheckedChangeListener that nothing builds, moved out of it as it stands: its
 * SettingsFragment theme-mode branch (any classId but 0; the only builder, AccessibilityFilterGroup,
 * passes 0); this file stays out of the build.
 */
final class CheckedChangeListenerLibrary implements RadioGroup.OnCheckedChangeListener {
    public final int classId;
    public final Object target;

    public CheckedChangeListenerLibrary(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.classId) {
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                String str3 = SettingsFragment.TAG;
                // Light maps to 1 and Dark maps to 2. Any other id, including a cleared selection,
                // maps to -1.
                if (i == R.id.radioButtonLight) {
                    settingsFragment.getViewModel().setThemeMode(1);
                } else if (i == R.id.radioButtonDark) {
                    settingsFragment.getViewModel().setThemeMode(2);
                } else {
                    settingsFragment.getViewModel().setThemeMode(-1);
                }
                // Applies the mode read back from the view model, not the local value.
                ThemeModes.applyThemeMode(settingsFragment.getViewModel().getThemeMode());
                return;
        }
    }
}
