package com.cyletec;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.picker.SbbTimeRangePicker;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the time range picker dialog: its explanation, the range picker and the done button.
 */
public final class DialogTimeRangePickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView explanationText;
    public final SbbTimeRangePicker timeRangePicker;
    public final MaterialButton timeRangePickerDone;

    public DialogTimeRangePickerBinding(ConstraintLayout root,
            TextView explanationText,
            SbbTimeRangePicker timeRangePicker,
            MaterialButton timeRangePickerDone) {
        this.root = root;
        this.explanationText = explanationText;
        this.timeRangePicker = timeRangePicker;
        this.timeRangePickerDone = timeRangePickerDone;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

