/*
 * Chooses, for each decoded video frame, whether it is rendered now, held, skipped or handed to a
 * callback, and computes a release time aligned to display vsync. decideFrame feeds each new
 * presentation time into the frame-rate estimator kept by vsyncSampler. It converts the gap
 * between presentation time and playback position into wall time using playbackRate, then smooths
 * it against the previous release and snaps it to the sampled vsync grid. start must run first to
 * register the vsync source; shouldWait reads the deadline and pendingRender state left behind.
 */
package com.cyletec;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Surface;

public final class FrameRateController {
    /**
     * The four values held in mode; decideFrame gives each its own rule for returning 0, and
     * shouldWait holds after a render in DEFAULT.
     */
    private static final int CONT_RENDERING_INTERVAL_UNSET = 0;
    private static final int CONT_RENDERING_INTERVAL_SPEC = 1;
    private static final int CONT_RENDERING_INTERVAL_FRAME_RATE = 2;
    private static final int CONT_RENDERING_INTERVAL_DEFAULT = 3;

    /**
     * Microsecond thresholds against the frame delta: more than 30,000 late counts as late, and
     * without a surface a failed render due within 30,000 returns 3.
     */
    private static final long VSYNC_ADJUST_LIMIT = 30000L;
    /**
     * A frame at most 50,000 early, after the late check, returns 1.
     */
    private static final long VSYNC_UNCERTAIN_TIME = 50000L;
    private static final long VSYNC_INTERVAL_OFFSET = -30000L;
    /**
     * Time since start that must be exceeded before DEFAULT mode renders a late frame at once.
     */
    private static final long VSYNC_START_TIME_DELTA = 100000L;
    /**
     * One above Long.MIN_VALUE, used throughout as the unset marker for times and frameTiming
     * outputs.
     */
    private static final long VSYNC_UNSET_TIME = -9223372036854775807L;

    public final FrameCallback callback;
    public final FrameRateController2 vsyncSampler;

    public int mode;
    /**
     * Playback position latched on the first decideFrame after start; a position still equal to it
     * blocks the DEFAULT late render and the vsync path.
     */
    public long vsyncTime;
    /**
     * Presentation time of the last frame fed to the estimator, so repeated decideFrame calls for
     * one frame count it once.
     */
    public long lastFrameTime;
    /**
     * Compared with SystemClock.elapsedRealtime in shouldWait; while set with no frame pending,
     * decideFrame skips the mode checks and passes true as tryRender's last argument.
     */
    public long deadline;

    public float playbackRate;
    public long startTime;

    public boolean started;
    public boolean hasPendingFrame;
    public boolean surfaceAttached;
    /**
     * Set when tryRender fails with no surface; shouldWait then holds after a render until
     * setSurface clears it.
     */
    public boolean pendingRender;

    public CacheFactory clock;

    /**
     * Every time starts at the unset marker, so the first decideFrame latches vsyncTime and treats
     * its frame as new.
     */
    public FrameRateController(final Context context, final FrameCallback frameCallback) {
        super();
        callback = frameCallback;
        vsyncSampler = new FrameRateController2(context);

        mode = CONT_RENDERING_INTERVAL_UNSET;
        vsyncTime = VSYNC_UNSET_TIME;
        lastFrameTime = VSYNC_UNSET_TIME;
        deadline = VSYNC_UNSET_TIME;
        playbackRate = 1.0F;

        clock = CacheFactory.SYSTEM_CLOCK;
    }

    /**
     * Requested 0 sets mode to SPEC (1), 1 sets it to UNSET (0), and any other value caps the
     * current mode at FRAME_RATE, so 3 becomes 2 while 0 or 1 stay. The sampler's adjustment state
     * is reset either way.
     */
    public final void setMode(final int contMode) {
        if (contMode != CONT_RENDERING_INTERVAL_UNSET) {
            if (contMode != CONT_RENDERING_INTERVAL_SPEC) {
                mode = Math.min(mode, CONT_RENDERING_INTERVAL_FRAME_RATE);
            } else {
                mode = CONT_RENDERING_INTERVAL_UNSET;
            }
        } else {
            mode = CONT_RENDERING_INTERVAL_SPEC;
        }

        vsyncSampler.resetAdjustment();
    }

    /**
     * Marks this controller and the sampler started, records startTime, then builds the vsync
     * source from the Choreographer and DisplayManager: ModernVsyncSource from API 33,
     * LegacyVsyncSource below.
     */
    public final void start() {
        started = true;
        startTime = MathUtil.elapsedToNanos(SystemClock.elapsedRealtime());

        FrameRateController2 sampler = vsyncSampler;
        sampler.started = true;
        sampler.resetAdjustment();
        DisplayManager displayManager = (DisplayManager) sampler.context.getSystemService("display");
        VsyncSource vsyncSource = null;
        // The labelled block lets a Choreographer failure or a missing display service leave
        // vsyncSource null; decideFrame then schedules frames without vsync snapping.
        sampling: {
            if (displayManager != null) {
                Choreographer choreographer;
                try {
                    choreographer = Choreographer.getInstance();
                } catch (RuntimeException e) {
                    PlatformLog.warn("Vsync sampling disabled due to platform error", e);
                    break sampling;
                }
                vsyncSource = Build.VERSION.SDK_INT >= 33
                        ? new ModernVsyncSource(choreographer, displayManager)
                        : new LegacyVsyncSource(choreographer, displayManager);
            }
        }
        sampler.vsyncSource = vsyncSource;
        if (vsyncSource != null) {
            vsyncSource.register();
        }
        sampler.updateSurfacePlaybackFrameRate(false);
    }

    /**
     * A changed surface has its old frame-rate setting cleared before the new one is stored. Mode
     * is capped at SPEC, so FRAME_RATE or DEFAULT becomes SPEC and later frames take SPEC's
     * immediate return 0.
     */
    public final void setSurface(final Surface surface) {
        surfaceAttached = surface != null;
        pendingRender = false;

        FrameRateController2 sampler = vsyncSampler;
        if (sampler.surface != surface) {
            sampler.clearSurfaceFrameRate();
            sampler.surface = surface;
            sampler.updateSurfacePlaybackFrameRate(true);
        }

        mode = Math.min(mode, CONT_RENDERING_INTERVAL_SPEC);
    }

    /**
     * Stores the format frame rate and restarts detection: both matchers reset, candidate off,
     * frame history cleared. Sync must be regained before matched durations are used again.
     */
    public final void setFrameRate(final float renderFrameRate) {
        FrameRateController2 sampler = vsyncSampler;
        sampler.formatFrameRate = renderFrameRate;
        FrameRateEstimator estimator = sampler.frameRateEstimator;
        ((FrameMatcher) estimator.currentMatcher).reset();
        ((FrameMatcher) estimator.candidateMatcher).reset();
        estimator.candidateMatcherActive = false;
        estimator.lastFramePresentationTimeNs = VSYNC_UNSET_TIME;
        estimator.framesWithoutSyncCount = 0;
        sampler.updateSurfaceMediaFrameRate();
    }

    /**
     * After a rendered frame, returns true when mode is DEFAULT or a render is pending without a
     * surface, clearing the deadline. Otherwise it holds only while elapsedRealtime is before a
     * set deadline, clearing it once passed.
     */
    public final boolean shouldWait(final boolean lastRendered) {
        if (lastRendered
                && (mode == CONT_RENDERING_INTERVAL_DEFAULT
                || (pendingRender && !surfaceAttached))
        ) {
            deadline = VSYNC_UNSET_TIME;
            return true;
        } else if (deadline != VSYNC_UNSET_TIME) {
            if (SystemClock.elapsedRealtime() < deadline) {
                return true;
            }
            deadline = VSYNC_UNSET_TIME;
            return false;
        } else {
            return false;
        }
    }

    /**
     * Returns 4 when the callback rendered, 0 for the mode-specific immediate paths, 1 when at
     * most 50,000 early, 2 when over 30,000 late, 3 when skippable or late while a deadline runs,
     * and 5 to wait. frameTiming gets the delta in microseconds and, on the vsync path, the
     * release time in nanoseconds.
     */
    public final int decideFrame(
            final long presentationTimeUs,
            final long positionUs,
            final long elapsedRealtimeUs,
            final long outputStreamStartPositionUs,
            final boolean canSkip,
            final boolean justDecoded,
            final FrameTiming frameTiming
    ) {
        // targetTime stays unset on every path except the vsync one.
        frameTiming.timeDeltaUs = VSYNC_UNSET_TIME;
        frameTiming.targetTime = VSYNC_UNSET_TIME;

        if (started && vsyncTime == VSYNC_UNSET_TIME) {
            vsyncTime = positionUs;
        }

        // Only a new presentation time advances the sampler's frame index and the estimator.
        if (lastFrameTime != presentationTimeUs) {
            FrameRateController2 sampler = vsyncSampler;
            long pendingFrameIndex = sampler.pendingLastAdjustedFrameIndex;
            // The previous frame's release was staged as pending; a new frame commits it, with its
            // vsync offset, as the smoothing reference.
            if (pendingFrameIndex != -1L) {
                sampler.lastAdjustedFrameIndex = pendingFrameIndex;
                sampler.lastAdjustedReleaseTimeNs = sampler.pendingLastAdjustedReleaseTimeNs;
                sampler.lastAdjustedFramePresentationTimeUs = sampler.pendingLastAdjustedFramePresentationTimeUs;
                sampler.vsyncOffsetNs = sampler.pendingVsyncOffsetNs;
            }
            sampler.frameIndex += 1L;
            FrameRateEstimator estimator = sampler.frameRateEstimator;
            long framePresentationTimeNs = presentationTimeUs * 1000L;
            ((FrameMatcher) estimator.currentMatcher).onNextFrame(framePresentationTimeNs);
            // A synced current matcher makes the candidate unneeded; otherwise the candidate is
            // fed the previous and current frame, restarted when inactive or when its latest frame
            // was an outlier.
            if (((FrameMatcher) estimator.currentMatcher).isSynced()) {
                estimator.candidateMatcherActive = false;
            } else if (estimator.lastFramePresentationTimeNs != VSYNC_UNSET_TIME) {
                if (estimator.candidateMatcherActive) {
                    FrameMatcher candidate = (FrameMatcher) estimator.candidateMatcher;
                    // The outlier flags form a ring of 15: with frameCount 16 the latest flag is
                    // at (16 - 1) % 15 = 0.
                    long frameCount = candidate.frameCount;
                    // Restart the candidate when its last frame was an outlier
                    if (frameCount == 0L ? false : candidate.recentFrameOutlierFlags[(int) ((frameCount + -1L) % 15L)]) {
                        ((FrameMatcher) estimator.candidateMatcher).reset();
                        ((FrameMatcher) estimator.candidateMatcher).onNextFrame(estimator.lastFramePresentationTimeNs);
                    }
                } else {
                    ((FrameMatcher) estimator.candidateMatcher).reset();
                    ((FrameMatcher) estimator.candidateMatcher).onNextFrame(estimator.lastFramePresentationTimeNs);
                }
                estimator.candidateMatcherActive = true;
                ((FrameMatcher) estimator.candidateMatcher).onNextFrame(framePresentationTimeNs);
            }
            // A candidate that syncs replaces the current matcher; the objects swap so the old
            // current becomes the spare.
            if (estimator.candidateMatcherActive && ((FrameMatcher) estimator.candidateMatcher).isSynced()) {
                FrameMatcher previousMatcher = (FrameMatcher) estimator.currentMatcher;
                estimator.currentMatcher = (FrameMatcher) estimator.candidateMatcher;
                estimator.candidateMatcher = previousMatcher;
                estimator.candidateMatcherActive = false;
            }
            estimator.lastFramePresentationTimeNs = framePresentationTimeNs;
            // Counts consecutive frames without sync, back to 0 whenever the current matcher is
            // synced.
            estimator.framesWithoutSyncCount = ((FrameMatcher) estimator.currentMatcher).isSynced() ? 0 : estimator.framesWithoutSyncCount + 1;
            sampler.updateSurfaceMediaFrameRate();

            lastFrameTime = presentationTimeUs;
        }

        // Media-time distance scaled to wall time: presentation 1,033,000, position 1,000,000 and
        // rate 2.0 give 33,000 / 2 = 16,500.
        long adjustmentUs = presentationTimeUs - positionUs;
        final double rate = playbackRate;

        adjustmentUs = (long)(adjustmentUs / rate);

        if (started) {
            final long elapsedNanos = MathUtil.elapsedToNanos(SystemClock.elapsedRealtime());

            // Time passed since the caller's elapsedRealtimeUs sample, as converted by
            // MathUtil.elapsedToNanos, is taken off the delta.
            adjustmentUs -= elapsedNanos - elapsedRealtimeUs;
        }

        frameTiming.timeDeltaUs = adjustmentUs;

        if (!canSkip || justDecoded) {
            if (surfaceAttached) {
                // The mode checks run only while no deadline is set or a frame is pending.
                if (deadline == VSYNC_UNSET_TIME || hasPendingFrame) {
                    final int currentMode = mode;

                    if (currentMode != CONT_RENDERING_INTERVAL_UNSET) {
                        if (currentMode == CONT_RENDERING_INTERVAL_SPEC) {
                            return 0;
                        }
                        if (currentMode != CONT_RENDERING_INTERVAL_FRAME_RATE) {
                            if (currentMode != CONT_RENDERING_INTERVAL_DEFAULT) {
                                Log2.warn();
                                return 0;
                            }

                            final long elapsedDelay = MathUtil.elapsedToNanos(SystemClock.elapsedRealtime()) - startTime;

                            if (started) {
                                final long firstPositionUs = vsyncTime;
                                // DEFAULT renders at once only when playback has left its first
                                // position, the frame is over 30,000 late and over 100,000 has
                                // passed since start.
                                if (firstPositionUs != VSYNC_UNSET_TIME
                                        && firstPositionUs != positionUs
                                        && adjustmentUs < VSYNC_INTERVAL_OFFSET
                                        && elapsedDelay > VSYNC_START_TIME_DELTA
                                ) {
                                    return 0;
                                }
                            }
                        } else if (positionUs >= outputStreamStartPositionUs) {
                            return 0;
                        }
                    } else if (started) {
                        return 0;
                    }
                }

                // The vsync path needs playback to have moved past the latched first position;
                // otherwise code 5.
                if (started && positionUs != vsyncTime) {
                    final long systemNano = System.nanoTime();
                    final FrameRateController2 sampler = vsyncSampler;
                    // Raw release time: 16,500 µs early becomes nanoTime plus 16,500,000 ns.
                    long releaseTimeNs = frameTiming.timeDeltaUs * 1000L + systemNano;

                    // With a committed reference, the release is predicted from it: when synced,
                    // frames elapsed times the average matched duration, otherwise the
                    // presentation-time gap, each divided by playbackSpeed.
                    if (sampler.lastAdjustedFrameIndex != -1L) {
                        FrameRateEstimator estimator = sampler.frameRateEstimator;
                        long expectedDeltaNs;
                        if (((FrameMatcher) estimator.currentMatcher).isSynced()) {
                            long frameDurationNs;
                            if (((FrameMatcher) estimator.currentMatcher).isSynced()) {
                                FrameMatcher matcher = (FrameMatcher) estimator.currentMatcher;
                                long matchingFrameCount = matcher.matchingFrameCount;
                                // Average matched frame duration, 0 when none are recorded.
                                frameDurationNs = matchingFrameCount == 0L ? 0L : matcher.matchingFrameDurationSumNs / matchingFrameCount;
                            } else {
                                frameDurationNs = VSYNC_UNSET_TIME;
                            }
                            expectedDeltaNs = (long) ((sampler.frameIndex - sampler.lastAdjustedFrameIndex) * frameDurationNs / sampler.playbackSpeed);
                        } else {
                            expectedDeltaNs = (long) ((presentationTimeUs - sampler.lastAdjustedFramePresentationTimeUs) * 1000L / sampler.playbackSpeed);
                        }
                        long candidateReleaseTimeNs = sampler.lastAdjustedReleaseTimeNs + expectedDeltaNs;
                        // A prediction more than 20,000,000 ns from the raw time resets the
                        // adjustment and keeps the raw time; 5 ms apart keeps the prediction.
                        if (Math.abs(releaseTimeNs - candidateReleaseTimeNs) > 20000000L) {
                            sampler.resetAdjustment();
                        } else {
                            releaseTimeNs = candidateReleaseTimeNs;
                        }
                    }
                    // Staged now and committed only when the next new frame arrives, so repeated
                    // decisions for this frame predict from one reference.
                    sampler.pendingLastAdjustedFrameIndex = sampler.frameIndex;
                    sampler.pendingLastAdjustedReleaseTimeNs = releaseTimeNs;
                    sampler.pendingLastAdjustedFramePresentationTimeUs = presentationTimeUs;

                    VsyncSource vsyncSource = sampler.vsyncSource;
                    if (vsyncSource != null) {
                        long sampledVsyncTimeNs = vsyncSource.sampledVsyncTimeNs;
                        long vsyncDurationNs = sampler.vsyncSource.vsyncDurationNs;
                        if (sampledVsyncTimeNs != VSYNC_UNSET_TIME && vsyncDurationNs != VSYNC_UNSET_TIME) {
                            // Snap the release time to the closer of the surrounding vsyncs
                            long nextVsyncNs = (releaseTimeNs - sampledVsyncTimeNs) / vsyncDurationNs * vsyncDurationNs + sampledVsyncTimeNs;
                            // With a 16,666,666 ns vsync sampled at 0 and a raw release at
                            // 25,000,000, previous is 16,666,666 and next 33,333,332. toNext
                            // 8,333,332 and fromPrevious 8,333,334 differ by 2, under a quarter,
                            // so with no saved offset -4,166,666 is stored, next is chosen and the
                            // release becomes 33,333,332 - 13,333,332 = 20,000,000.
                            long previousVsyncNs;
                            if (releaseTimeNs <= nextVsyncNs) {
                                previousVsyncNs = nextVsyncNs - vsyncDurationNs;
                            } else {
                                previousVsyncNs = nextVsyncNs;
                                nextVsyncNs += vsyncDurationNs;
                            }
                            long halfVsyncNs = vsyncDurationNs / 2L;
                            long toNextNs = nextVsyncNs - releaseTimeNs;
                            long fromPreviousNs = releaseTimeNs - previousVsyncNs;
                            long gapNs = Math.abs(toNextNs - fromPreviousNs);
                            long offsetNs;
                            // Near the midpoint (gap under a quarter vsync) a saved quarter-vsync
                            // offset biases the choice so consecutive frames pick the same side;
                            // between a quarter and a half it is cleared, farther off carried.
                            if (gapNs < halfVsyncNs) {
                                long quarterVsyncNs = vsyncDurationNs / 4L;
                                if (gapNs < quarterVsyncNs) {
                                    offsetNs = sampler.vsyncOffsetNs;
                                    if (offsetNs == 0L) {
                                        if (toNextNs < fromPreviousNs) {
                                            quarterVsyncNs = -quarterVsyncNs;
                                        }
                                        sampler.pendingVsyncOffsetNs = quarterVsyncNs;
                                        offsetNs = quarterVsyncNs;
                                    } else {
                                        sampler.pendingVsyncOffsetNs = offsetNs;
                                    }
                                } else {
                                    offsetNs = 0L;
                                    sampler.pendingVsyncOffsetNs = offsetNs;
                                }
                            } else {
                                offsetNs = sampler.vsyncOffsetNs;
                                sampler.pendingVsyncOffsetNs = offsetNs;
                            }
                            // The chosen vsync is moved 80% of a vsync earlier.
                            releaseTimeNs = (toNextNs + offsetNs >= fromPreviousNs ? previousVsyncNs : nextVsyncNs) - vsyncDurationNs * 80L / 100L;
                        }
                    }

                    frameTiming.targetTime = releaseTimeNs;
                    final long earlyUs = frameTiming.timeDeltaUs = (releaseTimeNs - systemNano) / 1000L;

                    final boolean v8;

                    // True only while a deadline runs with no pending frame; it turns late frames
                    // into 3 instead of 2.
                    if (deadline != VSYNC_UNSET_TIME && !hasPendingFrame) {
                        v8 = true;
                    } else {
                        v8 = false;
                    }
                    if (callback.tryRender(earlyUs, positionUs, justDecoded, v8)) {
                        return 4;
                    }
                    final long timeDeltaUs = frameTiming.timeDeltaUs;
                    if (timeDeltaUs < VSYNC_INTERVAL_OFFSET && !justDecoded) {
                        if (v8) {
                            return 3;
                        }
                        return 2;
                    }
                    if (timeDeltaUs <= VSYNC_UNCERTAIN_TIME) {
                        return 1;
                    }
                }
                return 5;
            }

            // Without a surface the callback gets true as its last argument; if it does not
            // render, a started frame due within 30,000 returns 3, otherwise pendingRender is set
            // so shouldWait holds, and 5 is returned.
            if (!callback.tryRender(
                    adjustmentUs,
                    positionUs,
                    justDecoded,
                    true
            )) {
                if (started && frameTiming.timeDeltaUs < VSYNC_ADJUST_LIMIT) {
                    return 3;
                }
                pendingRender = true;
                return 5;
            }

            return 4;
        }
        return 3;
    }

    /**
     * Rejects non-positive rates through checkState, ignores an unchanged rate, and passes a new
     * one to the sampler for release prediction and the surface playback frame rate.
     */
    public final void setPlaybackRate(final float renderFrameRate) {
        CheckState.checkState(renderFrameRate > 0.0F);

        if (renderFrameRate == playbackRate) {
            return;
        }
        playbackRate = renderFrameRate;
        FrameRateController2 sampler = vsyncSampler;
        sampler.playbackSpeed = renderFrameRate;
        sampler.updateSurfacePlaybackFrameRate(false);
    }
}
