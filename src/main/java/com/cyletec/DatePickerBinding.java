package com.cyletec;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ch.sbb.mobile.android.vnext.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * View binding of the travel date picker dialog: the date wheel and its done button.
 */
public final class DatePickerBinding implements ViewBinding {
    public final View root;
    public final NumberPicker datePicker;
    public final View datePickerDone;

    public DatePickerBinding(View root, NumberPicker datePicker, View datePickerDone) {
        this.root = root;
        this.datePicker = datePicker;
        this.datePickerDone = datePickerDone;
    }

    public static DatePickerBinding bind(View view) {
        int id = R.id.datePicker;
        NumberPicker datePicker = ViewBindings.findChildViewById(view, id);
        if (datePicker != null) {
            id = R.id.datePickerDone;
            View datePickerDone = ViewBindings.findChildViewById(view, id);
            if (datePickerDone != null) {
                return new DatePickerBinding(view, datePicker, datePickerDone);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
