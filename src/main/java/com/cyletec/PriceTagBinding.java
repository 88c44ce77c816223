package com.cyletec;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a nested price tag: firstView the tag root, secondView the price text; kind tells the
 * layouts apart (2 the explore destination's normal price tag). Written from its caller
 * (TicketingListAdapter).
 */
public final class PriceTagBinding implements ViewBinding {
    public final View firstView;
    public final TextView secondView;
    public final int kind;

    public PriceTagBinding(View root, TextView price, int kind) {
        this.firstView = root;
        this.secondView = price;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return firstView;
    }
}
