/*
 * A dialog preference holding one int time value, written through k0 and restored through
 * getPersistedInt. The setter stores the value, calls Q and then informs any change listener; O0
 * supplies the dialog layout.
 */
package ch.sbb.mobile.android.vnext.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;

import ch.sbb.mobile.android.vnext.R;

public class TimePickerPreference extends DialogPreference {

    private int selectedTime;

    public TimePickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(int selectedTime) {
        this.selectedTime = selectedTime;
        k0(selectedTime);
        Q();

        Preference.OnPreferenceChangeListener listener = getOnPreferenceChangeListener();
        // The listener runs after the value is stored, and its return value is ignored.
        if (listener != null) {
            listener.onPreferenceChange(this, selectedTime);
        }
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        int initialValue = 0;
        if (defaultValue != null) {
            // The default must be an Integer for this cast; with no default, 0 is the fallback.
            initialValue = (int) defaultValue;
        }
        selectedTime = getPersistedInt(initialValue);
    }

    @Override
    public int O0() {
        return R.layout.layout_timepickerpreference;
    }
}
