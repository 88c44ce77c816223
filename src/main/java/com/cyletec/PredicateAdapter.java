/*
 * A single RxJava Predicate that tests against a stored long limit, with the check chosen by kind
 * at construction.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import android.location.Location;

public final class PredicateAdapter implements Predicate {
    public final long limit;

    // Selects which check test performs.
    public final int kind;

    public PredicateAdapter(long limit, int kind) {
        this.kind = kind;
        this.limit = limit;
    }

    @Override
    public final boolean test(Object value) {
        // Kind 0 treats the value as a Location for FusedLocationSource.isOlderThanStatic, and any
        // other kind treats it as a Throwable for ErrorPredicates.shouldRetryOnError. A value of
        // the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                return FusedLocationSource.isOlderThanStatic(this.limit, ((Location) value));
            }
            default: {
                return ErrorPredicates.shouldRetryOnError(this.limit, ((Throwable) value));
            }
        }
    }
}
