package com.cyletec;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.uicomponents.views.picker.SbbDatePicker;
import com.google.android.material.button.MaterialButton;

/**
 * Stand-in written from its caller (BirthDatePickerDialogFragment.createViewBinding): the views of
 * dialog_birthdate_picker.
 */
public final class DatePickerDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SbbDatePicker datePicker;
    public final MaterialButton doneButton;

    public DatePickerDialogBinding(LinearLayout rootView, SbbDatePicker datePicker, MaterialButton doneButton) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.doneButton = doneButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
