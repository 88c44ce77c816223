package com.cyletec;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of dialog_tf2_change_tile_title, written from its caller TwoLineEditFragment: the
 * two text fields of a user tile (first and second line) and the save button.
 */
public final class TwoLineEditBinding implements ViewBinding {
    public final View rootView;
    public final EditText firstLineEditText;
    public final EditText secondLineEditText;
    public final Button saveButton;

    public TwoLineEditBinding(View rootView, EditText firstLineEditText, EditText secondLineEditText, Button saveButton) {
        this.rootView = rootView;
        this.firstLineEditText = firstLineEditText;
        this.secondLineEditText = secondLineEditText;
        this.saveButton = saveButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
