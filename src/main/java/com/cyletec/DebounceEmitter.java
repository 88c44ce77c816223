/*
 * On each timer run, emits only the most recent stored value downstream, and completes downstream
 * directly.
 */
package com.cyletec;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.observers.SafeObserver;

public final class DebounceEmitter extends ThrottleEmitter {

    public DebounceEmitter(SafeObserver safeObserver, long timeout, TimeUnit timeUnit, Scheduler scheduler2, Function2 onDropped) {
        super(safeObserver, timeout, timeUnit, scheduler2, onDropped);
    }

    @Override
    public final void completeEmitter() {
        downstream.onComplete();
    }

    @Override
    public final void run() {
        // Takes the stored value and leaves null in its place; a null result means there is
        // nothing to emit, so no onNext is sent.
        Object andSet = getAndSet(null);
        if (andSet != null) {
            downstream.onNext(andSet);
        }
    }
}
