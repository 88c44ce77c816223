package com.cyletec;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Stand-in written from its callers: the view binding of a title row, its root and its title text
 * (the same view where the row is the text itself), and the kind of row: the emergency numbers
 * title (kind 1) and the quick access title (kind 2).
 */
public final class TitleBinding implements ViewBinding {
    public final View rootView;
    public final TextView title;
    public final int kind;

    public TitleBinding(View rootView, TextView title, int kind) {
        this.rootView = rootView;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
