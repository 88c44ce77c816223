/*
 * Kotlin function object that validates a string as required and stores the outcome in one of
 * three field states of a settings view model. The classId picks the field: 0 the first, 1 the
 * second and any other value the third.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ValueSetter implements Function1 {
    public final int classId;
    public final SettingsViewModel target;

    public ValueSetter(SettingsViewModel settingsViewModel, int i) {
        this.classId = i;
        this.target = settingsViewModel;
    }

    @Override // com.cyletec.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        // The input is cast before the switch, so a non-String argument fails whatever the
        // classId.
        String str = (String) obj;
        switch (i) {
            case 0:
                SettingsViewModel settingsViewModel = (SettingsViewModel) obj2;
                // The field state holds the validation result, not the raw text.
                settingsViewModel.firstFieldState.setValue(FormValidators.validateRequired(str));
                return unit;
            case 1:
                SettingsViewModel settingsViewModel2 = (SettingsViewModel) obj2;
                settingsViewModel2.secondFieldState.setValue(FormValidators.validateRequired(str));
                return unit;
            default:
                SettingsViewModel settingsViewModel3 = (SettingsViewModel) obj2;
                settingsViewModel3.thirdFieldState.setValue(FormValidators.validateRequired(str));
                return unit;
        }
    }
}
