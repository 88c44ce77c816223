package com.cyletec;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a row made of a frame and one text: firstView the row root, secondView the text;
 * viewType tells the layouts apart (2 the EasyRide history month header, 3 the explore origin row).
 * Written from its caller (TicketingListAdapter).
 */
public final class TextRowBinding implements ViewBinding {
    public final View firstView;
    public final TextView secondView;
    public final int viewType;

    public TextRowBinding(View root, TextView text, int viewType) {
        this.firstView = root;
        this.secondView = text;
        this.viewType = viewType;
    }

    @Override
    public View getRoot() {
        return this.firstView;
    }
}
