/*
 * A dialog preference holding one date as epoch-style milliseconds, stored as a long and restored
 * through getPersistedLong. The setter stores the value, calls Q and then informs any change
 * listener; O0 supplies the dialog layout.
 */
package ch.sbb.mobile.android.vnext.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;

import ch.sbb.mobile.android.vnext.R;

public class DatePickerPreference extends DialogPreference {

    private long selectedMillis;

    public DatePickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public long getSelectedMillis() {
        return selectedMillis;
    }

    public void setSelectedMillis(long selectedMillis) {
        this.selectedMillis = selectedMillis;
        // The listener is called only after the value is stored, and its return value is ignored,
        // so it cannot reject the change.
        persistLong(selectedMillis);
        Q();

        Preference.OnPreferenceChangeListener listener = getOnPreferenceChangeListener();
        if (listener != null) {
            listener.onPreferenceChange(this, selectedMillis);
        }
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        long initialValue = 0;
        if (defaultValue != null) {
            // The default must be a Long for this cast; with no default, 0 is the fallback.
            initialValue = (long) defaultValue;
        }
        selectedMillis = getPersistedLong(initialValue);
    }

    @Override
    public int O0() {
        return R.layout.layout_datepickerpreference;
    }
}
