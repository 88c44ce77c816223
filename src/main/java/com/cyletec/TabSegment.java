package com.cyletec;

import android.animation.ValueAnimator;
import android.graphics.PointF;

/**
 * Written from its callers (FancyTabView): one tab's circle in the tab blob's outline. The circle
 * sits at the tab's centre with half the tab size as full radius and is joined to the view's right
 * edge at the anchor; FancyTabView scales it by progress and moves its four quarter points and
 * eight Bezier control points, and keeps the running animator of the tab here.
 */
public final class TabSegment {
    public final float centerX;
    public final float centerY;
    public final float radius;
    public final PointF anchor;
    public ValueAnimator animator;
    public float progress;
    public PointF rightPoint = new PointF();
    public PointF bottomPoint = new PointF();
    public PointF leftPoint = new PointF();
    public PointF topPoint = new PointF();
    public final PointF control1 = new PointF();
    public final PointF control2 = new PointF();
    public final PointF control3 = new PointF();
    public final PointF control4 = new PointF();
    public final PointF control5 = new PointF();
    public final PointF control6 = new PointF();
    public final PointF control7 = new PointF();
    public final PointF control8 = new PointF();

    public TabSegment(int centerX, int centerY, int width, int radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.anchor = new PointF(width, centerY);
    }
}
