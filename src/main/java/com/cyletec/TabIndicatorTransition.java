/*
 * Moves a tab indicator drawable between two tab views as f goes from 0 to 1, keeping the
 * drawable's top and bottom. Mode 0 slides both edges, with the leading edge following a sine
 * curve and the trailing edge one minus cosine. Any other mode places the indicator on the start
 * tab for f below 0.5 and on the end tab from then on, setting alpha from a remapped f.
 */
package com.cyletec;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorTransition extends TabTransitionBase {
    public final int mode;

    public TabIndicatorTransition(int i) {
        super(8);
        this.mode = i;
    }

    @Override
    public final void i(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        switch (this.mode) {
            case 0:
                RectF startRect = TabTransitionBase.a(tabLayout, view);
                RectF endRect = TabTransitionBase.a(tabLayout, view2);
                float leftFraction;
                float rightFraction;
                // the edge on the moving side leads, the other one trails
                if (startRect.left < endRect.left) {
                    // Example for a move to the right at f = 0.5: the angle is π/4, the right edge
                    // is sin = 0.707 of the way and the left edge 1 − cos = 0.293. The indicator
                    // stretches mid-move, and both fractions reach 1 at f = 1.
                    double d = ((double) f * 3.141592653589793d) / 2.0d;
                    leftFraction = (float) (1.0d - Math.cos(d));
                    rightFraction = (float) Math.sin(d);
                } else {
                    double d2 = ((double) f * 3.141592653589793d) / 2.0d;
                    leftFraction = (float) Math.sin(d2);
                    rightFraction = (float) (1.0d - Math.cos(d2));
                }
                drawable.setBounds(InterpolationUtils.lerpInt((int) startRect.left, leftFraction, (int) endRect.left), drawable.getBounds().top, InterpolationUtils.lerpInt((int) startRect.right, rightFraction, (int) endRect.right), drawable.getBounds().bottom);
                return;
            default:
                // The switch of tabs happens exactly at 0.5. The first half remaps f through
                // clampedLerp(1, 0, 0, 0.5, f) and the second through clampedLerp(0, 1, 0.5, 1,
                // f).
                if (f < 0.5f) {
                    view2 = view;
                }
                RectF tabRect = TabTransitionBase.a(tabLayout, view2);
                if (f < 0.5f) {
                    f = InterpolationUtils.clampedLerp(1.0f, 0.0f, 0.0f, 0.5f, f);
                } else {
                    f = InterpolationUtils.clampedLerp(0.0f, 1.0f, 0.5f, 1.0f, f);
                }
                drawable.setBounds((int) tabRect.left, drawable.getBounds().top, (int) tabRect.right, drawable.getBounds().bottom);
                // Alpha is 255 times the remapped f, truncated, so a remapped 0.5 gives 127.
                drawable.setAlpha((int) (255.0f * f));
                return;
        }
    }
}
