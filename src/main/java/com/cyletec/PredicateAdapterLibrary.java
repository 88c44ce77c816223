package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import android.location.Location;

/**
 * The kinds of PredicateAdapter that no file of the set or the build builds (1, 2, 3), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class PredicateAdapterLibrary implements Predicate {
    public final long limit;

    // Selects which check test performs.
    public final int kind;

    PredicateAdapterLibrary(long limit, int kind) {
        this.kind = kind;
        this.limit = limit;
    }

    @Override
    public final boolean test(Object value) {
        // Kinds 0 to 3 pick a specific check, and every other value, negatives included, falls to
        // shouldRetryOnError. Kind 0 expects a Location; the others expect a Throwable.
        switch (this.kind) {
            case 1: {
                return ErrorPredicates.isTransientError(this.limit, ((Throwable) value));
            }
            case 2: {
                return ErrorPredicates.isRecoverableError(this.limit, ((Throwable) value));
            }
            case 3: {
                return ErrorPredicates.isRetryableError(this.limit, ((Throwable) value));
            }
            default:
            	throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
