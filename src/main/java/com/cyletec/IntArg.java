package com.cyletec;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in for an R8-merged lambda class of LifecycleObserverCache (no captured values), written
 * from its callers: 3 checks each emitted value for null, 6 is the error filter of the bound
 * completable (every error completes it). Kinds 4 and 5 (the two operators of the lifecycle
 * stream) show no body and are not handled.
 */
@SuppressWarnings("rawtypes")
public final class IntArg implements Consumer, Predicate {
    public final int kind;

    public IntArg(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 3:
                LifecycleObserverCache.checkNotNull(value);
                return;
            default:
                throw new IllegalStateException("IntArg kind " + this.kind + " has no consumer");
        }
    }

    @Override
    public boolean test(Object value) {
        switch (this.kind) {
            case 6:
                return LifecycleObserverCache.shouldRetry((Throwable) value);
            default:
                throw new IllegalStateException("IntArg kind " + this.kind + " has no predicate");
        }
    }
}
