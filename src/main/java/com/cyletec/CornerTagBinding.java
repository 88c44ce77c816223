package com.cyletec;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.views.CornerTagLayout;

/**
 * Binding of the corner tag layout (a CornerTagLayout holding the tagValue text), written from its
 * callers (ConnectionViewHolder, TicketGroupInfoFragment, NativeTicketFragment, ConnectionOverviewAdapter).
 * The tag layout and its text are also kept under the names the callers read.
 */
public final class CornerTagBinding implements ViewBinding {

    public final CornerTagLayout root;
    public final CornerTagLayout tagLayout;
    public final TextView tagValue;
    public final TextView label;
    public final TextView textView;
    public final int layoutVariant;

    public CornerTagBinding(CornerTagLayout root, TextView tagValue, int layoutVariant) {
        this.root = root;
        this.tagLayout = root;
        this.tagValue = tagValue;
        this.label = tagValue;
        this.textView = tagValue;
        this.layoutVariant = layoutVariant;
    }

    public static CornerTagBinding bind(View view) {
        int id = R.id.tagValue;
        TextView tagValue = ViewBindings.findChildViewById(view, id);
        if (tagValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new CornerTagBinding((CornerTagLayout) view, tagValue, 3);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
