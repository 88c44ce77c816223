package com.cyletec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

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

    /**
     * The quick access close-by row (stops or parking, item_quick_access_close_by, not attached): the
     * selected stop or facility text, the change icon, the loading bar, the options list and the
     * status box, read as first..fifth. i holds the id last tried, so the failure names the first
     * missing view.
     */
    public static MultiViewBinding inflateCloseBy(LayoutInflater layoutInflater, ViewGroup parent) {
        View inflate = layoutInflater.inflate(R.layout.item_quick_access_close_by, parent, false);
        int i = R.id.title;
        TextView selectedText = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (selectedText != null) {
            i = R.id.editIcon;
            ImageView changeIcon = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (changeIcon != null) {
                i = R.id.loadingView;
                GradientProgressBar loadingView = (GradientProgressBar) ViewBindings.findChildViewById(inflate, i);
                if (loadingView != null) {
                    i = R.id.optionsList;
                    LinearLayout optionsList = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                    if (optionsList != null) {
                        i = R.id.statusBox;
                        // The StatusBoxView (its class is outside the build; the row binder casts it).
                        View statusBox = ViewBindings.findChildViewById(inflate, i);
                        if (statusBox != null) {
                            return new MultiViewBinding((RoundConstraintLayout) inflate, selectedText, changeIcon, loadingView,
                                    optionsList, statusBox, 14);
                        }
                    }
                }
            }
        }
        ErrorReporter2.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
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
