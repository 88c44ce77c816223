/*
 * Runnable that reports a sample event to the listener's event collector, carrying elapsed
 * milliseconds, a byte count and an estimate. It takes the last period from the collector's period
 * queue, or null when the queue is empty. It then derives the event time for that period and sends
 * the event under code 1006.
 */
package com.cyletec;

import java.util.SortedSet;

public final class LastElementRunnable implements Runnable {
    public final ListenerHolder holder;
    public final int elapsedMs;
    public final long byteCount;
    public final long estimate;

    public LastElementRunnable(ListenerHolder holder, int elapsedMs, long byteCount, long estimate) {
        this.holder = holder;
        this.elapsedMs = elapsedMs;
        this.byteCount = byteCount;
        this.estimate = estimate;
    }

    @Override
    public final void run() {
        EventCollector collector = this.holder.listener;
        PeriodQueue periodQueue = collector.periodQueue;
        // last period in the queue, or null when the queue is empty
        PeriodId lastPeriod;
        // An empty queue yields a null period instead of reaching the no-such-element path below.
        if (((ImmutableItemList) periodQueue.periods).isEmpty()) {
            lastPeriod = null;
        } else {
            ImmutableItemList periods = (ImmutableItemList) periodQueue.periods;
            Object last;
            if (periods != null) {
                if (periods.isEmpty()) {
                    Failures.noSuchElement();
                    return;
                }
                // Reads the last index, e.g. index 2 for a list of three periods.
                last = periods.get(periods.size() - 1);
            } else if (periods instanceof SortedSet) {
                last = ((SortedSet) periods).last();
            } else {
                ItemListIterator iterator = periods.listIterator(0);
                do {
                    last = iterator.next();
                } while (iterator.hasNext());
            }
            lastPeriod = (PeriodId) last;
        }
        PlaybackEventTime eventTime = collector.eventTimeForPeriod(lastPeriod);
        collector.sendEvent(eventTime, 1006, new SampleEvent(eventTime, this.elapsedMs, this.byteCount, this.estimate));
    }
}
