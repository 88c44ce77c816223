/*
 * A carousel smooth scroller whose mode picks which LinearSmoothScroller behaviours are replaced.
 * Mode 0 does no alignment and gives no direction, modes 1 and 2 snap horizontally to the start,
 * and mode 3 scrolls more slowly. Any other value keeps every default.
 */
package com.cyletec;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    // Selects which of the overridden behaviours below applies
    public final int mode;

    /**
     * The layout manager is not kept, and this constructor always selects mode 0.
     */
    public CarouselSmoothScroller(CarouselLayoutManager layoutManager, Context context) {
        super(context);
        this.mode = 0;
    }

    public CarouselSmoothScroller(int mode, Context context) {
        super(context);
        this.mode = mode;
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
        switch (this.mode) {
            case 0:
                // Returning 0 leaves a found target view where it is instead of aligning it.
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, snapPreference);
        }
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, snapPreference);
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 3:
                // The result is milliseconds per pixel: at 400 dpi it is 0.25 ms, so a 1000-pixel
                // scroll takes about 250 ms.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        switch (this.mode) {
            case 0:
                // With no vector, LinearSmoothScroller cannot move toward a target that is not
                // laid out, and it jumps straight to the position instead.
                return null;
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override
    public final int getHorizontalSnapPreference() {
        switch (this.mode) {
            case 1:
                // -1 is LinearSmoothScroller's SNAP_TO_START, which aligns the target's left edge
                // with the parent's; mode 2 does the same.
                return -1;
            case 2:
                return -1;
            default:
                return super.getHorizontalSnapPreference();
        }
    }
}
