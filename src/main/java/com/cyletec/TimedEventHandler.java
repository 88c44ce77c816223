/*
 * Single-method mapping from a TimedEvent to a Completable that performs the work for that event.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Completable;

@FunctionalInterface
public interface TimedEventHandler {
    Completable map(TimedEvent timedEvent);
}
