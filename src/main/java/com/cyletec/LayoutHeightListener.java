/*
 * One-shot layout listener that, after the next layout of the view it is attached to, reports a
 * height change from fromHeight to toHeight to the expandable view's height listener, if one is
 * set.
 */
package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.views.rounded.HeightChangedListener;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundExpandableView;

public final class LayoutHeightListener implements View.OnLayoutChangeListener {
    public final RoundExpandableView expandableView;
    public final int fromHeight;
    public final int toHeight;

    public LayoutHeightListener(RoundExpandableView roundExpandableView, int fromHeight, int toHeight) {
        this.expandableView = roundExpandableView;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Unregistering first limits the report to a single layout pass; the bounds passed to this
        // callback are not used.
        view.removeOnLayoutChangeListener(this);
        HeightChangedListener onHeightChangedListener = this.expandableView.getOnHeightChangedListener();
        if (onHeightChangedListener != null) {
            onHeightChangedListener.onHeightChanged(this.fromHeight, this.toHeight);
        }
    }
}
