package com.cyletec;

import android.graphics.PointF;

/**
 * Written from its callers (FancyTabView's debug drawing): an anchor point of the tab blob's
 * outline with its two Bezier control points; a control point is drawn only when it is set.
 */
public final class BezierControls {
    public PointF start;
    public PointF control1;
    public PointF control2;

    public BezierControls(PointF start) {
        this.start = start;
    }

    public final void set(PointF start, PointF control1, PointF control2) {
        this.start = start;
        this.control1 = control1;
        this.control2 = control2;
    }
}
