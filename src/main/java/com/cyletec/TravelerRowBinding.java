package com.cyletec;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the single traveler row: firstView the row root, secondView the description,
 * thirdView the edit button, fourthView the traveler's name. Written from its caller
 * (TicketingListAdapter).
 */
public final class TravelerRowBinding implements ViewBinding {
    public final View firstView;
    public final TextView secondView;
    public final View thirdView;
    public final TextView fourthView;

    public TravelerRowBinding(View root, TextView description, View editButton, TextView text) {
        this.firstView = root;
        this.secondView = description;
        this.thirdView = editButton;
        this.fourthView = text;
    }

    @Override
    public View getRoot() {
        return firstView;
    }
}
