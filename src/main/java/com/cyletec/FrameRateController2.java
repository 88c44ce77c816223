/*
 * Feeds a measured or estimated frame rate to an Android Surface as its frame-rate hint. update
 * takes the rate from the interval tracker in history, or falls back to estimatedFrameRate, and
 * stores it in appliedFrameRate. applyFrameRate then sends multiplier times that rate, or 0 when
 * disabled or unknown, and remembers the value in lastSetFrameRate to skip repeat calls. All
 * surface work is skipped below API level 30, and applyFrameRate and clearFrameRate also skip it
 * while strategy is Integer.MIN_VALUE.
 */
package com.cyletec;

import android.content.Context;
import android.os.Build;
import android.view.Surface;

public final class FrameRateController2 {
    public FrameRateCallback listener;
    public final Context context;
    public Surface surface;
    public int strategy = 0;
    public boolean frameRateEnabled;
    public float frameRateMultiplier = 1.0f;
    /**
     * -1 marks an unknown rate throughout this class.
     */
    public float estimatedFrameRate = -1.0f;
    public float appliedFrameRate;
    public float lastSetFrameRate;
    public final FrameRateTracker history = new FrameRateTracker();
    public long previousTimeNs;
    public long pendingTimeNs;
    public long lastSurfaceTimeNs;
    public long lastFrameTimeNs;
    public long lastSampleId;
    public long startTimeNs;
    public long frameCount;
    public long droppedFrameCount;
    public long minIntervalNs;

    public FrameRateController2(Context context) {
        this.context = context;
        this.history.current = new FrameIntervalTracker();
        this.history.candidate = new FrameIntervalTracker();
        this.history.lastTimestampNs = -9223372036854775807L;
    }

    /**
     * force resends even when the value equals lastSetFrameRate; the surface must be set and
     * valid.
     */
    public final void applyFrameRate(boolean force) {
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        Surface surface = this.surface;
        if (surface != null && this.strategy != Integer.MIN_VALUE && surface.isValid()) {
            // Example: multiplier 2 and applied rate 30 send 60; an applied rate of -1 sends 0.
            float frameRate = (!this.frameRateEnabled || this.appliedFrameRate == -1.0f) ? 0.0f : this.frameRateMultiplier * this.appliedFrameRate;
            if (force || this.lastSetFrameRate != frameRate) {
                this.lastSetFrameRate = frameRate;
                AndroidCompat.setSurfaceFrameRate(this.surface, frameRate);
            }
        }
    }

    /**
     * Sends 0 only when a non-zero rate was last set, so repeated calls do nothing.
     */
    public final void clearFrameRate() {
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        Surface surface = this.surface;
        if (surface != null && this.strategy != Integer.MIN_VALUE && this.lastSetFrameRate != 0.0f && surface.isValid()) {
            this.lastSetFrameRate = 0.0f;
            AndroidCompat.setSurfaceFrameRate(this.surface, 0.0f);
        }
    }

    /**
     * Clears per-frame counters and marks the last surface time and sample id as unset with -1;
     * history and the applied rate are left alone.
     */
    public final void reset() {
        this.lastFrameTimeNs = 0L;
        this.lastSurfaceTimeNs = -1L;
        this.lastSampleId = -1L;
        this.frameCount = 0L;
        this.droppedFrameCount = 0L;
    }

    /**
     * Once the current tracker is ready, its measured rate wins over estimatedFrameRate.
     */
    public final void update() {
        float frequencyFromSamples;
        if (Build.VERSION.SDK_INT >= 30 && this.surface != null) {
            FrameRateTracker tracker = this.history;
            if (((FrameIntervalTracker) tracker.current).isReady()) {
                if (((FrameIntervalTracker) tracker.current).isReady()) {
                    FrameIntervalTracker current = (FrameIntervalTracker) tracker.current;
                    long frames = current.frameCount;
                    // The average interval is whole nanoseconds: 1,000,000,000 ns over 60 frames
                    // averages 16,666,666 ns, giving about 60.0.
                    frequencyFromSamples = (float) (1000000000.0d / (frames != 0 ? current.totalDurationNs / frames : 0L));
                } else {
                    frequencyFromSamples = -1.0f;
                }
            } else {
                frequencyFromSamples = this.estimatedFrameRate;
            }
            if (frequencyFromSamples != this.appliedFrameRate) {
                if (frequencyFromSamples != -1.0f && this.appliedFrameRate != -1.0f) {
                    // A rate from a tracker holding at least 5 s of samples needs to move by 0.1
                    // or more to be applied; otherwise the change must reach 1.0, so 59.5 against
                    // 60 is ignored.
                    float threshold = ((FrameIntervalTracker) tracker.current).isReady() && (((FrameIntervalTracker) tracker.current).isReady() ? ((FrameIntervalTracker) tracker.current).totalDurationNs : -9223372036854775807L) >= 5000000000L ? 0.1f : 1.0f;
                    if (!(Math.abs(frequencyFromSamples - this.appliedFrameRate) >= threshold)) {
                        return;
                    }
                } else if (frequencyFromSamples == -1.0f && tracker.sampleCount < 30) {
                    return;
                }
                this.appliedFrameRate = frequencyFromSamples;
                applyFrameRate(false);
            }
        }
    }
}
