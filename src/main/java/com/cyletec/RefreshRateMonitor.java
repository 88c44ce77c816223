/*
 * Keeps the frame duration of the default display and the time of the latest frame up to date
 * while the monitor is started. start registers for display changes and frame callbacks and
 * computes the vsync period. doFrame records frame times and reschedules itself, and
 * onDisplayChanged recomputes the period. stop unregisters both listeners and resets both values.
 */
package com.cyletec;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

public final class RefreshRateMonitor extends DisplayRefreshTracker implements Choreographer.FrameCallback {
    public RefreshRateMonitor(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override // com.cyletec.DisplayRefreshTracker
    public final void start() {
        this.displayManager.registerDisplayListener(this, MathUtil.createHandler());
        this.choreographer.postFrameCallback(this);
        Display display = this.displayManager.getDisplay(0);
        // This value is kept when the display cannot be queried, and stop writes the same value.
        long vsyncDuration = -9223372036854775807L;
        if (display != null) {
            // Nanoseconds per frame, with the fraction truncated: 60 Hz gives 16,666,666 and 90 Hz
            // gives 11,111,111.
            vsyncDuration = (long) (1.0E9d / display.getRefreshRate());
        } else {
            InternalUtils.logInfo("Unable to query display refresh rate");
        }
        this.vsyncDurationNanos = vsyncDuration;
    }

    @Override // com.cyletec.DisplayRefreshTracker
    public final void stop() {
        // Both values are reset after unregistering so that stale readings do not carry over into
        // a later start.
        this.displayManager.unregisterDisplayListener(this);
        this.choreographer.removeFrameCallback(this);
        this.lastFrameTimeNanos = -9223372036854775807L;
        this.vsyncDurationNanos = -9223372036854775807L;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.lastFrameTimeNanos = frameTimeNanos;
        // Reschedules with a 500 ms delay, so the frame time is sampled about twice a second
        // rather than on every frame.
        this.choreographer.postFrameCallbackDelayed(this, 500L);
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // Only display id 0, the same display that start queries, triggers a new frame callback
        // and a recompute of the period.
        if (displayId == 0) {
            this.choreographer.postFrameCallback(this);
            Display display = this.displayManager.getDisplay(0);
            long vsyncDuration = -9223372036854775807L;
            if (display != null) {
                vsyncDuration = (long) (1.0E9d / display.getRefreshRate());
            } else {
                InternalUtils.logInfo("Unable to query display refresh rate");
            }
            this.vsyncDurationNanos = vsyncDuration;
        }
    }
}
