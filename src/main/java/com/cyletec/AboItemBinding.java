package com.cyletec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;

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

    /**
     * Inflates item_tickets_abo into the parent's layout params (not attached) and binds its views;
     * a missing view throws, naming its id.
     */
    public static AboItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_tickets_abo, parent, false);
        int id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
            id = R.id.statusContainer;
            View statusContainer = ViewBindings.findChildViewById(rootView, id);
            if (statusContainer != null) {
                id = R.id.chevron;
                View chevron = ViewBindings.findChildViewById(rootView, id);
                if (chevron != null) {
                    id = R.id.actionButton;
                    View actionButton = ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                        id = R.id.title;
                        View title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = R.id.loadingBar;
                            View loadingBar = ViewBindings.findChildViewById(rootView, id);
                            if (loadingBar != null) {
                                return new AboItemBinding(rootView, description, statusContainer, chevron,
                                        actionButton, title, loadingBar);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return sixthView;
    }
}
