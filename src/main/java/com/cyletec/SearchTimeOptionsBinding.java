package com.cyletec;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;

/**
 * Stand-in written from its caller (LimitedDepDestHeaderView): the views of the search time
 * options row (departure/arrival toggle, date and time).
 */
public final class SearchTimeOptionsBinding implements ViewBinding {
    private final View rootView;
    public final ImageButton toggleButton;
    public final LinearLayout container;
    public final TextView labelText;
    public final ImageButton arrowButton;
    public final TextView dateText;
    public final TextView timeText;

    private SearchTimeOptionsBinding(View rootView, ImageButton toggleButton, LinearLayout container,
            TextView labelText, ImageButton arrowButton, TextView dateText, TextView timeText) {
        this.rootView = rootView;
        this.toggleButton = toggleButton;
        this.container = container;
        this.labelText = labelText;
        this.arrowButton = arrowButton;
        this.dateText = dateText;
        this.timeText = timeText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SearchTimeOptionsBinding bind(View rootView) {
        int[] ids = {R.id.toggleButton, R.id.container, R.id.labelText, R.id.arrowButton, R.id.dateText,
                R.id.timeText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new SearchTimeOptionsBinding(rootView, (ImageButton) views[0], (LinearLayout) views[1],
                (TextView) views[2], (ImageButton) views[3], (TextView) views[4], (TextView) views[5]);
    }
}
