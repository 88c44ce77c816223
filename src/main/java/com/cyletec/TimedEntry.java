/*
 * Value with a weight and a priority whose lifetime is counted from its creation, using a
 * time-to-live read from a client flag.
 */
package com.cyletec;

public final class TimedEntry {
    public final long createdAt;
    public final ByteString clock;
    public final int priority;
    public final long ttl;
    public final Object value;
    public final double weight;

    public TimedEntry(Object obj, ByteString byteString, double d, int i) {
        // A null clock is rejected before any field is set.
        if (byteString == null) {
            Logger2.fail("Clock cannot be null.");
            throw null;
        }
        this.value = obj;
        this.clock = byteString;
        this.createdAt = System.currentTimeMillis();
        // A flag of 5 gives 10000 ms, 60 gives 60000 ms and 86400 gives 21600000 ms.
        FlagKey flagKey = Flags.entryTtlSeconds;
        // Configured seconds, clamped between 10 seconds and 6 hours.
        this.ttl = Math.min(Math.max(((Long) ClientFlags.instance.registry.get(flagKey)).longValue() * 1000, 10000L), 21600000L);
        this.weight = d;
        this.priority = i;
    }

    public final long remainingTime() {
        this.clock.getClass();
        // Turns negative after expiry: a ttl of 60000 at an age of 70000 ms gives -10000.
        return this.ttl - (System.currentTimeMillis() - this.createdAt);
    }
}
