package com.cyletec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.R;

/**
 * View binding of the accommodation preference option (view_accommodation_preference_radiobutton), written
 * from ChooseSeatDialogFragment: the layout is a single RadioButton, inflated without attaching (the caller
 * adds it to the option group).
 */
public final class LayoutInflaterBinding implements ViewBinding {
    public final RadioButton rootView;
    public final RadioButton areaOption;

    private LayoutInflaterBinding(RadioButton rootView, RadioButton areaOption) {
        this.rootView = rootView;
        this.areaOption = areaOption;
    }

    @Override
    public RadioButton getRoot() {
        return this.rootView;
    }

    public static LayoutInflaterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_accommodation_preference_radiobutton, parent, false);
        return bind(root);
    }

    public static LayoutInflaterBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RadioButton radioButton = (RadioButton) rootView;
        return new LayoutInflaterBinding(radioButton, radioButton);
    }
}
