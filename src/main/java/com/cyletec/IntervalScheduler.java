/*
 * A contract for scheduling work at a Duration interval, cancelling it, and observing ItemSource
 * state.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Observable;

import java.time.Duration;
import io.reactivex.rxjava3.core.Completable;

public interface IntervalScheduler {

  Completable schedule(Duration interval);

  Observable<ItemSource> observeState();

  Completable cancel();
}
