/*
 * Value type for a time span in milliseconds that also carries derived microseconds and whole
 * seconds; equality and hashing use ms only.
 */
package com.cyletec;

public final class TimeMs {
    public static final TimeMsCompanion Companion = new TimeMsCompanion();
    public final long micros;
    public final long ms;
    public final long seconds;

    /**
     * micros is ms multiplied by 1000, and seconds is truncating division by 1000: 1500 ms gives
     * 1500000 micros and 1 second.
     */
    public TimeMs(long ms) {
        this.ms = ms;
        this.micros = ms * 1000;
        this.seconds = ms / 1000;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof TimeMs) && this.ms == ((TimeMs) other).ms;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.ms);
    }

    @Override
    public final String toString() {
        return "Time(ms=" + this.ms + ')';
    }

    /**
     * Serialization constructor. Bit value 1 of seenFields marks ms as present and is required;
     * bits 2 and 4 mark micros and seconds. Any value not marked is derived from ms as in the
     * other constructor. throw null raises NullPointerException if the helper ever returns.
     */
    public TimeMs(long ms, long micros, int seenFields, long seconds) {
        if (1 != (seenFields & 1)) {
            SerializationHelper.throwMissingFieldException(seenFields, 1, TimeMsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.ms = ms;
        if ((seenFields & 2) == 0) {
            this.micros = ms * 1000;
        } else {
            this.micros = micros;
        }
        if ((seenFields & 4) == 0) {
            this.seconds = ms / 1000;
        } else {
            this.seconds = seconds;
        }
    }
}
