/*
 * Holds three fixed time values, a mutable last position and its own hy0 instance.
 */
package com.cyletec;

public final class PlaybackClock {
    /**
     * Long.MIN_VALUE + 1 fills every field here, and a new instance's lastPositionUs starts at
     * that same value.
     */
    public static final PlaybackClock UNSET = new PlaybackClock(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
    public final hy0 allocator;
    public long lastPositionUs;
    public final long periodDurationUs;
    public final long windowDurationUs;
    public final long windowStartUs;

    public PlaybackClock(long windowStartUs, long windowDurationUs, long periodDurationUs) {
        this.windowStartUs = windowStartUs;
        this.windowDurationUs = windowDurationUs;
        this.periodDurationUs = periodDurationUs;
        this.allocator = new hy0();
        this.lastPositionUs = -9223372036854775807L;
    }
}
