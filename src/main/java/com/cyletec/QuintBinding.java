package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Stand-in written from its callers: the view binding of a row with a root and four child views,
 * and the kind of row. Kind 2 is the departure table station row (drag handle, edit icon,
 * subtitle, title), kind 4 the offer selection row (currency, main line, radio button, price).
 * Callers read the views as first..fourth: third is the second child view and fourth the third
 * in both rows, while first is the text the row leads with (the title of kind 2, the currency of
 * kind 4) and second the other outer child (the drag handle of kind 2, the price of kind 4).
 */
public final class QuintBinding implements ViewBinding {
    public final View rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final int kind;

    public QuintBinding(View rootView, View firstView, View secondView, View thirdView, View fourthView, int kind) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.kind = kind;
    }

    public View getFirst() {
        return kind == 2 ? fourthView : firstView;
    }

    public View getSecond() {
        return kind == 2 ? firstView : fourthView;
    }

    public View getThird() {
        return secondView;
    }

    public View getFourth() {
        return thirdView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
