package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in for the error filters WorkScheduler.workOrSingleShot puts on a worker's completable and on
 * its ".SingleShot" variant (onErrorComplete), written from its callers: each kind asks one of the
 * scheduler's two retry checks for the worker's name.
 */
public final class WorkerFailurePredicate implements Predicate {
    public final String name;
    public final int kind;

    public WorkerFailurePredicate(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public boolean test(Object error) {
        switch (this.kind) {
            case 14:
                return WorkScheduler.isRetryableFailure(this.name, (Throwable) error);
            default:
                return WorkScheduler.isRetryable(this.name, (Throwable) error);
        }
    }
}
