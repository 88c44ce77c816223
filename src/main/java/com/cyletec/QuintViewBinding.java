package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a row with four parts besides its root, one of which may be a nested binding. The
 * readers take the root as secondView; the parts land where the row's reader looks for them. Rows
 * built here: the explore destination (kind 3: root, destination text, image, price tag binding,
 * subtitle; the subtitle is firstView). Written from its caller (TicketingListAdapter).
 */
public final class QuintViewBinding implements ViewBinding {
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;
    public final Object fourthView;
    public final Object fifthView;
    public final int kind;

    public QuintViewBinding(View root, Object a, Object b, Object c, Object d, int kind) {
        this.secondView = root;
        this.thirdView = a;
        this.fourthView = b;
        this.fifthView = c;
        this.firstView = d;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return (View) secondView;
    }
}
