/*
 * View binding whose root is a single StatusBoxView. inflate builds it from the status box item
 * layout with view type 2, and getRoot returns that view for every view type.
 */
package com.cyletec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;

public final class StatusBoxViewHolder implements ViewBinding {
    public final int viewType;
    public final StatusBoxView statusBox;

    public StatusBoxViewHolder(StatusBoxView statusBoxView, int i) {
        this.viewType = i;
        this.statusBox = statusBoxView;
    }

    public static StatusBoxViewHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated detached, and it is attached to viewGroup only when z is true.
        View inflate = layoutInflater.inflate(LayoutIds4.item_status_box, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        if (inflate != null) {
            return new StatusBoxViewHolder((StatusBoxView) inflate, 2);
        }
        // A null root is reported, and null is returned instead of a holder.
        ErrorReporter2.reportNull("rootView");
        return null;
    }

    @Override
    public final View getRoot() {
        switch (this.viewType) {
            default:
                return this.statusBox;
        }
    }
}
