/*
 * Drag callback for a SwipeDismissBehavior that lets a view move horizontally, fades it as it
 * moves away, and on release either settles it back or slides it off to dismiss. Capture records
 * the pointer and the starting left edge, which clamping, fading and release all measure from. The
 * behavior's e value chooses the allowed directions, and its f and g values scale the fade range.
 */
package com.cyletec;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCallback extends bwf {
    /**
     * The pointer currently dragging the view, or -1 when there is none.
     */
    public int activePointerId;
    public final SwipeDismissBehavior behavior;
    /**
     * The view's left edge at capture time, which clamping, fading and release all measure from.
     */
    public int originalCapturedViewLeft;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    // Clamps the horizontal position to the range allowed by the swipe direction.
    @Override
    public final int b(View view, int i) {
        int rtl;
        int min;
        int max;
        // Layout direction 1 is right-to-left, which mirrors the meaning of directions 0 and 1.
        if (view.getLayoutDirection() == 1) {
            rtl = 1;
        } else {
            rtl = 0;
        }
        int direction = this.behavior.e;
        // Direction 0 allows one width toward the end side: with start 100 and width 300 in a
        // left-to-right layout the range is 100 to 400, so 50 clamps to 100 and 500 to 400.
        if (direction == 0) {
            min = this.originalCapturedViewLeft;
            if (rtl != 0) {
                min -= view.getWidth();
                max = this.originalCapturedViewLeft;
            } else {
                max = view.getWidth() + min;
            }
        } else if (direction == 1) {
            min = this.originalCapturedViewLeft;
            if (rtl != 0) {
                max = view.getWidth() + min;
            } else {
                min -= view.getWidth();
                max = this.originalCapturedViewLeft;
            }
        } else {
            // Any other direction allows a full width either way, so start 100 and width 300 give
            // the range -200 to 400.
            min = this.originalCapturedViewLeft - view.getWidth();
            max = view.getWidth() + this.originalCapturedViewLeft;
        }
        return Math.min(Math.max(min, i), max);
    }

    @Override
    public final int c(View view, int i) {
        // Keeps the current top, so the drag stays horizontal.
        return view.getTop();
    }

    @Override
    public final int f(View view) {
        return view.getWidth();
    }

    @Override
    public final void i(View view, int i) {
        // Records the capturing pointer and the starting left edge that later steps measure from.
        this.activePointerId = i;
        this.originalCapturedViewLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // d is true only while the parent call runs and is cleared straight afterwards.
            swipeDismissBehavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override
    public final void j(int i) {
        CompositeHandler compositeHandler = this.behavior.b;
        if (compositeHandler != null) {
            ConfigHolder4 configHolder4 = ((o90) compositeHandler.b).t;
            if (i != 0) {
                if (i != 1 && i != 2) {
                    return;
                }
                ActiveResources.y().F(configHolder4);
                return;
            }
            ActiveResources.y().G(configHolder4);
        }
    }

    @Override
    public final void k(View view, int i, int i2) {
        // Alpha is 1 up to width*f pixels from the start, 0 beyond width*g, and linear in between;
        // with width 200, f 0.1 and g 0.6 the thresholds are 20 and 120, so a 70 px move gives 1 -
        // 50/100 = 0.5.
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        float f = swipeDismissBehavior.f;
        float f2 = width * f;
        float f3 = swipeDismissBehavior.g;
        float width2 = view.getWidth() * f3;
        float abs = Math.abs(i - this.originalCapturedViewLeft);
        if (abs <= f2) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - f2) / (width2 - f2))), 1.0f));
        }
    }

    @Override
    public final void l(View view, float f, float f2) {
        int rtl;
        boolean dismiss;
        // Clearing the pointer lets any pointer capture next.
        this.activePointerId = -1;
        int width = view.getWidth();
        // When f is non-zero its sign decides: direction 2 dismisses for either sign, direction 0
        // for positive f and direction 1 for negative f, with both reversed in right-to-left
        // layouts.
        if (f != 0.0f) {
            if (view.getLayoutDirection() == 1) {
                rtl = 1;
            } else {
                rtl = 0;
            }
            int direction = this.behavior.e;
            if (direction == 2 || ((direction == 0 && (rtl != 0 ? f < 0.0f : f > 0.0f)) || (direction == 1 && (rtl != 0 ? f > 0.0f : f < 0.0f)))) {
                dismiss = true;
            } else {
                dismiss = false;
            }
        } else {
            // When f is zero, distance decides, and the view dismisses after moving at least half
            // its width; with width 300 it needs 150 px, so a 140 px move settles back.
            int left = view.getLeft() - this.originalCapturedViewLeft;
            int round = Math.round(view.getWidth() * 0.5f);
            if (Math.abs(left) >= round) {
                dismiss = true;
            } else {
                dismiss = false;
            }
        }
        int originalLeft = this.originalCapturedViewLeft;
        int targetLeft;
        // A dismissal targets one full width from the start: leftward for negative f, otherwise
        // toward the side the view already sits on; start 0, width 300, f zero and left at 40 give
        // 300.
        if (!dismiss) {
            targetLeft = originalLeft;
        } else if (f < 0.0f) {
            targetLeft = originalLeft - width;
        } else if (view.getLeft() >= originalLeft) {
            targetLeft = originalLeft + width;
        } else {
            targetLeft = originalLeft - width;
        }
        // When a.n returns true, a DeferredAction with the dismiss decision is posted for the next
        // animation frame; otherwise a dismissed view goes straight to b.m.
        if (this.behavior.a.n(targetLeft, view.getTop())) {
            view.postOnAnimation(new DeferredAction(this.behavior, view, dismiss));
        } else if (dismiss) {
            CompositeHandler compositeHandler = this.behavior.b;
            if (compositeHandler != null) {
                compositeHandler.m(view);
            }
        }
    }

    @Override
    public final boolean m(View view, int i) {
        int pointerId = this.activePointerId;
        // Capture is allowed only when no pointer is active or the same pointer returns, and only
        // if the behavior's w accepts the view.
        return (pointerId == -1 || pointerId == i) && this.behavior.w(view);
    }
}
