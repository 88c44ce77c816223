package com.cyletec;

import java.time.Duration;

/**
 * Contract for periodic work: schedule it with an interval, watch its state, cancel it.
 */
public interface IntervalScheduler {

  Completable2 schedule(Duration interval);

  EventStream<ItemSource> observeState();

  Completable2 cancel();
}
