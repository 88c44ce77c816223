package com.cyletec;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Stand-in written from its callers: the view binding of a row with one text, and the kind of row:
 * the journey information info row (kind 0) and number change row (kind 1).
 */
public final class SingleTextBinding implements ViewBinding {
    public final View rootView;
    public final TextView textView;
    public final int kind;

    public SingleTextBinding(View rootView, TextView textView, int kind) {
        this.rootView = rootView;
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
