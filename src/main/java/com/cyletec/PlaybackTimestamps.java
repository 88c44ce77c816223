/*
 * Tracks timing and state flags for a stream of samples and commits the pending sample to a
 * SampleSink. flushSample only reports and leaves every field unchanged.
 */
package com.cyletec;

public final class PlaybackTimestamps {
    public final SampleSink clock;
    public long baseTime;
    public long lastPosition;
    public long lastSentTime;
    public int pendingFlags;
    public boolean hasPending;
    public boolean isKeyFrame;
    public long startTime;
    public boolean isPaused;
    public boolean isLive;
    public boolean isBuffering;
    public boolean isSeeking;
    public boolean isEnded;

    public PlaybackTimestamps(SampleSink clock) {
        this.clock = clock;
    }

    public final void flushSample(int endOfStream) {
        long sentTime = this.lastSentTime;
        // -9223372036854775807L marks an unset time
        if (sentTime != -9223372036854775807L && this.lastPosition != this.baseTime) {
            // Size is the distance from baseTime: a base of 1000 and a last position of 1400 give
            // 400. Flags are 1 for a key frame and 0 otherwise.
            this.clock.commitSample(sentTime, this.isKeyFrame ? 1 : 0, (int) (this.lastPosition - this.baseTime), endOfStream, null);
        }
    }
}
