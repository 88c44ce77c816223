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
 * Written from its caller (ConnectionDetailAdapter's transport hint row, SECTION_TRANSPORT_HINT):
 * the views of item_transport_hint, the hint text and the indicator shown when the hint has actions.
 */
public final class TransportHintBinding implements ViewBinding {
    public final RoundConstraintLayout root;
    public final TextView text;
    public final View indicator;

    private TransportHintBinding(RoundConstraintLayout root, TextView text, View indicator) {
        this.root = root;
        this.text = text;
        this.indicator = indicator;
    }

    @Override
    public RoundConstraintLayout getRoot() {
        return root;
    }

    public static TransportHintBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_transport_hint, parent, false);
        return bind(view);
    }

    public static TransportHintBinding bind(View rootView) {
        int id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text != null) {
            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator != null) {
                return new TransportHintBinding((RoundConstraintLayout) rootView, text, indicator);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
