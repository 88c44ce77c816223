package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Error predicate of a chain's onErrorComplete, chosen by kind: 10 is LocationRegionTracker's
 * location-update filter (shouldIgnoreError), 11 its region-update filter (shouldIgnoreUpdateError).
 * Written from its callers (LocationRegionTracker).
 */
public final class ErrorPredicate implements Predicate<Throwable> {
    public final int kind;

    public ErrorPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Throwable error) {
        switch (this.kind) {
            case 10:
                return LocationRegionTracker.shouldIgnoreError(error);
            case 11:
                return LocationRegionTracker.shouldIgnoreUpdateError(error);
            default:
                throw new IllegalStateException("ErrorPredicate kind " + this.kind + " has no predicate");
        }
    }
}
