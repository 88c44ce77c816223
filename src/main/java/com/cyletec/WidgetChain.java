/*
 * Mutable holder for a chain of ConstraintWidgets along one orientation. It holds the chain's end
 * widgets, visible and matched widgets, counts and weight data. Only the first visible widget, the
 * orientation and the fixed flag are set at construction. Every other field starts at its default
 * and is filled in by whatever code walks the chain.
 */
package com.cyletec;

import java.util.ArrayList;

public final class WidgetChain {
    public ConstraintWidget startWidget;
    public ConstraintWidget endWidget;
    public ConstraintWidget lastVisibleWidget;
    public ConstraintWidget headWidget;
    public ConstraintWidget firstMatchedWidget;
    public ConstraintWidget lastMatchedWidget;
    public ArrayList matchedWidgets;
    public int widgetCount;
    public int matchedCount;
    public boolean resolved;
    public boolean weighted;
    public boolean unevenWeights;
    public boolean ratioConstrained;
    /**
     * The weight sum starts at zero.
     */
    public float totalWeight = 0.0f;
    /**
     * The first visible widget, orientation and fixed flag are set only here and never change.
     */
    public final ConstraintWidget firstVisibleWidget;
    public final int orientation;
    public final boolean fixed;

    public WidgetChain(ConstraintWidget firstVisibleWidget, int orientation, boolean fixed) {
        this.firstVisibleWidget = firstVisibleWidget;
        this.orientation = orientation;
        this.fixed = fixed;
    }
}
