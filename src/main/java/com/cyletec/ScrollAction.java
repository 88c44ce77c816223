/*
 * Pending scroll request applied to a RecyclerView. A target position of 0 or more takes priority
 * and is consumed when used; otherwise a changed delta is started with its duration and
 * interpolator.
 */
package com.cyletec;

import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public int targetPosition;
    public Interpolator interpolator;
    public boolean changed;

    public final void apply(RecyclerView recyclerView) {
        int targetPosition = this.targetPosition;
        if (targetPosition >= 0) {
            this.targetPosition = -1;
            recyclerView.W(targetPosition);
            this.changed = false;
        } else if (this.changed) {
            Interpolator interpolator = this.interpolator;
            // Invalid settings log a failure and return with changed still true, so the same
            // request is tried again on the next apply.
            if (interpolator != null && this.duration < 1) {
                Logger2.fail("If you provide an interpolator, you must set a positive duration");
                return;
            }
            int duration = this.duration;
            if (duration < 1) {
                Logger2.fail("Scroll duration must be a positive number");
                return;
            }
            recyclerView.B0.c(this.dx, this.dy, duration, interpolator);
            this.changed = false;
        }
    }
}
