/*
 * A dialog preference that picks one string from a list read from the EndpointPreference styleable
 * and persists the chosen string. The constructor loads the list and the stored value. setValue
 * stores the choice through m0, calls Q and informs any change listener, and G returns the current
 * value.
 */
package ch.sbb.mobile.android.vnext.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;

import ch.sbb.mobile.android.vnext.R;

import java.util.ArrayList;
import java.util.List;

public class EndpointPreference extends DialogPreference {

    private List<String> entries;
    private String value;

    public EndpointPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.EndpointPreference);

        // Reads the styleable's first attribute and recycles the TypedArray right away, as the
        // platform requires.
        CharSequence[] items = arr.getTextArray(0);
        arr.recycle();

        List<String> itemList = new ArrayList<>();
        // A missing attribute leaves the list empty instead of null.
        if (items != null) {
            for (CharSequence item : items) {
                itemList.add(item.toString());
            }
        }
        this.entries = itemList;
        // Reads the stored value with "" as fallback; onSetInitialValue reads it again with the
        // XML default as fallback.
        value = getPersistedString("");
        Q();
    }

    @Override
    public CharSequence G() {
        return getValue();
    }

    public List<String> getEntries() {
        return entries;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
        m0(value);
        Q();

        Preference.OnPreferenceChangeListener listener = getOnPreferenceChangeListener();
        // The listener's return value is ignored, so it cannot reject the change.
        if (listener != null) {
            listener.onPreferenceChange(this, value);
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default is read as a string, which onSetInitialValue then casts.
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        this.value = getPersistedString((String) defaultValue);
    }

    @Override
    public int O0() {
        return R.layout.layout_endpointpreference;
    }
}
