package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * Views of view_sbb_date_picker, merged into the SbbDatePicker that inflates it.
 */
public final class SbbDatePickerBinding implements ViewBinding {

    private final ViewGroup rootView;
    public final NumberPicker dayPicker;
    public final NumberPicker monthPicker;
    public final NumberPicker yearPicker;

    private SbbDatePickerBinding(ViewGroup rootView, NumberPicker dayPicker, NumberPicker monthPicker,
            NumberPicker yearPicker) {
        this.rootView = rootView;
        this.dayPicker = dayPicker;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SbbDatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_sbb_date_picker, parent);
        return bind(parent);
    }

    public static SbbDatePickerBinding bind(ViewGroup rootView) {
        int id = R.id.dayPicker;
        NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
        if (dayPicker != null) {
            id = R.id.monthPicker;
            NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthPicker != null) {
                id = R.id.yearPicker;
                NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
                if (yearPicker != null) {
                    return new SbbDatePickerBinding(rootView, dayPicker, monthPicker, yearPicker);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
