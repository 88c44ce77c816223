/*
 * Tracks a position in long units, where -9223372036854775807 marks unset for every field.
 * update() derives the position from a raw target, a raw duration override and optional raw
 * bounds, then clears the seek fields. advance() moves the position forward by the fixed step and
 * caps it at the maximum.
 */
package com.cyletec;

public final class PlaybackClock2 {

    public float speed;

    public long rawTarget;

    public long rawDuration;

    public long rawMinimum;

    public long rawMaximum;

    public long lastValue;

    public long position;

    public long pendingSeek;

    public long lastSeekTarget;

    public long lastSeekPosition;

    public final long minValue;

    public final long stepSize;

    public PlaybackClock2(long minValue, long stepSize) {
        this.minValue = minValue;
        this.stepSize = stepSize;
        this.rawTarget = -9223372036854775807L;
        this.rawDuration = -9223372036854775807L;
        this.rawMinimum = -9223372036854775807L;
        this.rawMaximum = -9223372036854775807L;
        this.speed = 1.0f;
        this.pendingSeek = -9223372036854775807L;
        this.lastValue = -9223372036854775807L;
        this.position = -9223372036854775807L;
        this.lastSeekTarget = -9223372036854775807L;
        this.lastSeekPosition = -9223372036854775807L;
    }

    /**
     * Does nothing while position is unset. Example: position 7900, step 200 and maximum 8000 give
     * 8100, which is capped to 8000; with no maximum it stays 8100.
     */
    public final void advance() {
        long position = this.position;
        if (position == -9223372036854775807L) {
            return;
        }
        long next = position + this.stepSize;
        this.position = next;
        long maximum = this.rawMaximum;
        if (maximum != -9223372036854775807L && next > maximum) {
            this.position = maximum;
        }
        this.pendingSeek = -9223372036854775807L;
    }

    public final long getPosition() {
        return this.position;
    }

    /**
     * An unset target yields unset; a set duration wins over the target; otherwise the target is
     * clamped into whichever bounds are set. Example: target 5000, minimum 6000 and no maximum
     * give 6000.
     */
    public final void update() {
        long target = this.rawTarget;
        long clamped = -9223372036854775807L;
        if (target != -9223372036854775807L) {
            long duration = this.rawDuration;
            clamped = duration;
            if (duration == -9223372036854775807L) {
                long minimum = this.rawMinimum;
                if (minimum != -9223372036854775807L && target < minimum) {
                    target = minimum;
                }
                long maximum = this.rawMaximum;
                clamped = target;
                if (maximum != -9223372036854775807L) {
                    clamped = target;
                    if (target > maximum) {
                        clamped = maximum;
                    }
                }
            }
        }
        // An unchanged result leaves position and the seek fields alone, so repeated update()
        // calls do not undo what advance() moved.
        if (this.lastValue == clamped) {
            return;
        }
        this.lastValue = clamped;
        this.position = clamped;
        this.lastSeekTarget = -9223372036854775807L;
        this.lastSeekPosition = -9223372036854775807L;
        this.pendingSeek = -9223372036854775807L;
    }
}
