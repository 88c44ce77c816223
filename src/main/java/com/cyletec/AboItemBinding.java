package com.cyletec;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the tickets list's abo row. The reader takes the root as sixthView; firstView is the
 * description, secondView the status container, thirdView the chevron, fourthView the action
 * button, fifthView the title and eighthView the loading bar.
 * Written from its caller (TicketingListAdapter).
 */
public final class AboItemBinding implements ViewBinding {
    public final TextView firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;
    public final View eighthView;

    public AboItemBinding(View root, TextView description, View statusContainer, View chevron, View actionButton,
            View title, View loadingBar) {
        this.sixthView = root;
        this.firstView = description;
        this.secondView = statusContainer;
        this.thirdView = chevron;
        this.fourthView = actionButton;
        this.fifthView = title;
        this.eighthView = loadingBar;
    }

    @Override
    public View getRoot() {
        return sixthView;
    }
}
