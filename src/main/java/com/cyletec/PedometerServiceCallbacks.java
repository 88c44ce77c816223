package com.cyletec;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in written from its callers (PedometerService: new PedometerServiceCallbacks(this)): the
 * service's status source (Completable.create), its per-sample conversion (flatMapCompletable) and
 * its interruption check (onErrorComplete), each through the service's static entry point.
 */
public final class PedometerServiceCallbacks implements CompletableOnSubscribe, Function, Predicate {

    public final PedometerService service;

    public PedometerServiceCallbacks(PedometerService service) {
        this.service = service;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        PedometerService.subscribeTo(service, emitter);
    }

    @Override
    public final Object apply(Object sample) {
        return PedometerService.convertSample(service, (StepCountEntity) sample);
    }

    @Override
    public final boolean test(Object throwable) {
        return PedometerService.isInterruption(service, (Throwable) throwable);
    }
}
