/*
 * Keeps a queue of timestamped entries along with a limit and a window length set at construction.
 * evictExpired drops entries from the head until the oldest one is younger than windowMillis, and
 * adds one to both the local and the aggregate eviction counters for each drop.
 */
package com.cyletec;

import java.util.LinkedList;

public final class SlidingWindowCounter {
    public final LinkedList timestamps;
    public final int maxCount;
    public final int windowMillis;
    public final CounterStats stats;

    public SlidingWindowCounter(int maxCount, int windowMillis) {
        LinkedList queue = new LinkedList();
        this.maxCount = maxCount;
        this.windowMillis = windowMillis;
        this.timestamps = queue;
        this.stats = new CounterStats();
    }

    // Drops entries older than the window and counts each eviction.
    public final void evictExpired() {
        while (!this.timestamps.isEmpty()) {
            long j = ((LoadContext) this.timestamps.getFirst()).timestamp;
            CacheKeyFactory.instance.clock.getClass();
            // Only the head is checked, so entries must be appended oldest first; an entry exactly
            // windowMillis old is evicted.
            if (System.currentTimeMillis() - j < this.windowMillis) {
                return;
            }
            this.timestamps.remove();
            this.stats.evictions++;
            this.stats.totals.evictions++;
        }
    }
}
