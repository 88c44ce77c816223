package com.cyletec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of a list row that is a single button (item_button): firstView is the button, which is
 * also the root. Written from its caller (TicketingListAdapter: number plates, traveler selection
 * and ticket selection add buttons).
 */
public final class AddButtonBinding implements ViewBinding {
    public final MaterialButton firstView;

    public AddButtonBinding(MaterialButton button) {
        this.firstView = button;
    }

    public static AddButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(ch.sbb.mobile.android.vnext.R.layout.item_button, parent, false);
        if (view != null) {
            return new AddButtonBinding((MaterialButton) view);
        }
        Failures.nullPointer("rootView");
        return null;
    }

    @Override
    public View getRoot() {
        return firstView;
    }
}
