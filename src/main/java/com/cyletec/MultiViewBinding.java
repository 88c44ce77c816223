package com.cyletec;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Stand-in written from its callers: one view binding shared by several rows with a root and five
 * parts (views, or a nested binding), read as first..fifth, and the kind of row. The EasyRide
 * history summary (kind 4: currency, details, details group, total price, subline) and the quick
 * access close-by rows are read in constructor order. The trip card content (kind 11, built by
 * ItemViewBinding.inflateTripItem from status box, live badge binding, subtitle icon, subtitle and
 * title line) is read with the subtitle first, then status box, live badge, icon and title line.
 */
public final class MultiViewBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final Object firstPart;
    public final Object secondPart;
    public final Object thirdPart;
    public final Object fourthPart;
    public final Object fifthPart;
    public final int kind;

    public MultiViewBinding(ViewGroup rootView, Object firstPart, Object secondPart, Object thirdPart, Object fourthPart,
            Object fifthPart, int kind) {
        this.rootView = rootView;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thirdPart = thirdPart;
        this.fourthPart = fourthPart;
        this.fifthPart = fifthPart;
        this.kind = kind;
    }

    public Object getFirst() {
        return kind == 11 ? fourthPart : firstPart;
    }

    public Object getSecond() {
        return kind == 11 ? firstPart : secondPart;
    }

    public Object getThird() {
        return kind == 11 ? secondPart : thirdPart;
    }

    public Object getFourth() {
        return kind == 11 ? thirdPart : fourthPart;
    }

    public Object getFifth() {
        return fifthPart;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }
}
