package com.cyletec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

/**
 * Binding of a fare network travel card row of the traveler detail (item_fare_network_travelcard:
 * the card root with its title and subtitle), written from its caller (MultiTypeAdapter kind 6).
 */
public final class TravelCardRowBinding implements ViewBinding {
    private final RoundConstraintLayout rootView;
    public final TextView title;
    public final TextView subtitle;

    public TravelCardRowBinding(RoundConstraintLayout rootView, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    /** Inflates the row without attaching it to parent. */
    public static TravelCardRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_fare_network_travelcard, parent, false);
        int id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(view, id);
        if (subtitle != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                return new TravelCardRowBinding((RoundConstraintLayout) view, subtitle, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public RoundConstraintLayout getRoot() {
        return this.rootView;
    }
}
