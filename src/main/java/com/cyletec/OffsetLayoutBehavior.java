/*
 * Coordinator layout behaviour that lets the parent lay out a child, records the child's resulting
 * top and left in a lazily created ViewOffsetTracker, and reapplies the tracked offsets. This
 * keeps offsets across relayouts. A nonzero tempTopBottomOffset is pushed into the tracker on the
 * next layout and then reset to 0.
 */
package com.cyletec;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class OffsetLayoutBehavior extends LayoutBehavior {
    public int tempTopBottomOffset = 0;
    public ViewOffsetTracker viewOffsetHelper;

    public OffsetLayoutBehavior(int flags) {
    }

    public OffsetLayoutBehavior() {
    }

    public final int getTopAndBottomOffset() {
        ViewOffsetTracker tracker = this.viewOffsetHelper;
        if (tracker != null) {
            return tracker.topOffset;
        }
        // Before the first layout no tracker exists, so the offset reads as 0.
        return 0;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        layoutChild(coordinatorLayout, view, layoutDirection);
        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new ViewOffsetTracker(view, 5);
        }
        ViewOffsetTracker tracker = this.viewOffsetHelper;
        View target = (View) tracker.target;
        // Records the position from this layout pass before applyOffsets runs.
        tracker.layoutTop = target.getTop();
        tracker.layoutLeft = target.getLeft();
        this.viewOffsetHelper.applyOffsets();
        int offset = this.tempTopBottomOffset;
        if (offset != 0) {
            ViewOffsetTracker current = this.viewOffsetHelper;
            // Skips a repeat applyOffsets when the tracker already holds this offset.
            if (current.topOffset != offset) {
                current.topOffset = offset;
                current.applyOffsets();
            }
            // Reset so the pending offset is applied only once.
            this.tempTopBottomOffset = 0;
        }
        return true;
    }

    /**
     * Subclasses can override this to place the child themselves; by default the parent lays it
     * out.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        coordinatorLayout.onLayoutChild(view, layoutDirection);
    }
}
