package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Stand-in written from its callers (TicketingListAdapter): one view binding shared by three
 * list rows, the root and five child views. The readers take the root as secondView; the other
 * views land where each row's reader looks for them. Past-trip day (kind 3: alert, currency, day
 * title, price, price title), reservation header (kind 8: currency, icon, price, title, warning)
 * and the feedback card (no kind: close button, text, title, feedback button, checkmark).
 */
public final class SextViewBinding implements ViewBinding {
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;
    public final int kind;

    public SextViewBinding(View root, View a, View b, View c, View d, View e, int kind) {
        this.kind = kind;
        this.secondView = root;
        if (kind == 3) {
            this.firstView = b;
            this.thirdView = a;
        } else {
            this.firstView = a;
            this.thirdView = b;
        }
        this.fourthView = c;
        this.fifthView = d;
        this.sixthView = e;
    }

    public SextViewBinding(View root, View closeButton, View text, View title, View button, View checkmark) {
        this.kind = -1;
        this.firstView = text;
        this.secondView = root;
        this.thirdView = button;
        this.fourthView = closeButton;
        this.fifthView = title;
        this.sixthView = checkmark;
    }

    @Override
    public View getRoot() {
        return secondView;
    }
}
