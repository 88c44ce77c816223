/*
 * Forwards animator duration-scale changes into shared state, writing each new scale into the
 * state object reached through the holder given at construction.
 */
package com.cyletec;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final DurationScaleHolder holder;

    public DurationScaleListener(DurationScaleHolder target) {
        this.holder = target;
    }

    /**
     * The holder's state must be a DurationScaleState at the time of each change, or the cast
     * throws ClassCastException.
     */
    @Override
    public final void onChanged(float f) {
        ((DurationScaleState) this.holder.state).durationScale = f;
    }
}
