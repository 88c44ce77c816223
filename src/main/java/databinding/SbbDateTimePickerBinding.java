package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * Views of view_sbb_datetime_picker, merged into the SbbDateTimePicker that inflates it.
 */
public final class SbbDateTimePickerBinding implements ViewBinding {

    private final ViewGroup rootView;
    public final NumberPicker datePicker;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;

    private SbbDateTimePickerBinding(ViewGroup rootView, NumberPicker datePicker, NumberPicker hourPicker,
            NumberPicker minutePicker) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SbbDateTimePickerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_sbb_datetime_picker, parent);
        return bind(parent);
    }

    public static SbbDateTimePickerBinding bind(ViewGroup rootView) {
        int id = R.id.datePicker;
        NumberPicker datePicker = ViewBindings.findChildViewById(rootView, id);
        if (datePicker != null) {
            id = R.id.hourPicker;
            NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
            if (hourPicker != null) {
                id = R.id.minutePicker;
                NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
                if (minutePicker != null) {
                    return new SbbDateTimePickerBinding(rootView, datePicker, hourPicker, minutePicker);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
