package com.cyletec;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Stand-in written from its callers: the view binding of a row with two texts, and the kind of
 * row. The constructor takes the secondary text before the primary one: the EasyRide journey row
 * (kind 0: subtitle, title), the log entry row (kind 1: timestamp, value) and the refund reason
 * row (kind 2: description, title).
 */
public final class TwoTextBinding implements ViewBinding {
    public final View rootView;
    public final TextView secondaryText;
    public final TextView primaryText;
    public final int kind;

    public TwoTextBinding(View rootView, TextView secondaryText, TextView primaryText, int kind) {
        this.rootView = rootView;
        this.secondaryText = secondaryText;
        this.primaryText = primaryText;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
