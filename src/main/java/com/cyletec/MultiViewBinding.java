package com.cyletec;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Stand-in written from its callers: one view binding shared by several rows with a root and five
 * child views, read as first..fifth in constructor order, and the kind of row: the EasyRide
 * history summary (kind 4: currency, details, details group, total price, subline), the trip card
 * content (subtitle, infobox, bell icon, title line) and the quick access close-by rows.
 */
public final class MultiViewBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final int kind;

    public MultiViewBinding(ViewGroup rootView, View firstView, View secondView, View thirdView, View fourthView, View fifthView, int kind) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.kind = kind;
    }

    public View getFirst() {
        return firstView;
    }

    public View getSecond() {
        return secondView;
    }

    public View getThird() {
        return thirdView;
    }

    public View getFourth() {
        return fourthView;
    }

    public View getFifth() {
        return fifthView;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }
}
