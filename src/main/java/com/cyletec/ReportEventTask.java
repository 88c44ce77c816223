/*
 * A Runnable that reports a dropped-frames analytics event. When run, it takes the analytics
 * collector from the reporter's renderer player and builds an event time for the collector's
 * current reading period. It then sends an event carrying the stored frame count and elapsed
 * milliseconds.
 */
package com.cyletec;

public final class ReportEventTask implements Runnable {
    public final int droppedFrameCount;
    public final long elapsedMs;
    public final VideoFrameReporter reporter;

    public ReportEventTask(int i, long j, VideoFrameReporter videoFrameReporter) {
        this.reporter = videoFrameReporter;
        this.droppedFrameCount = i;
        this.elapsedMs = j;
    }

    @Override
    public final void run() {
        VideoFrameReporter videoFrameReporter = this.reporter;
        // Throws NullPointerException if no reporter was given.
        videoFrameReporter.getClass();
        String tag = MathUtil.TAG;
        MediaEventCollector mediaEventCollector = videoFrameReporter.renderer.player.analyticsCollector;
        // The reading period must be an AdResult, or the cast throws ClassCastException.
        AnalyticsEventTime eventTime = mediaEventCollector.generateEventTime((AdResult) mediaEventCollector.periodTracker.readingPeriod);
        // The same event time is used both to send the event and inside the event payload.
        mediaEventCollector.sendEvent(eventTime, 1018, new DroppedFramesEvent(eventTime, this.droppedFrameCount, this.elapsedMs));
    }
}
