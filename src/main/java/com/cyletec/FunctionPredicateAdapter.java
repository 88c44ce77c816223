/*
 * Lets one BeaconVisitsStore serve as both an RxJava Function and an RxJava Predicate. apply casts
 * its input to a Set and calls callObserveVisits, and test casts it to BeaconSighting and calls
 * callMatchesIBeacon; any other input type throws ClassCastException.
 */
package com.cyletec;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Set;

public final class FunctionPredicateAdapter implements io.reactivex.rxjava3.functions.Function, Predicate {
    public final BeaconVisitsStore delegate;

    public FunctionPredicateAdapter(BeaconVisitsStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object apply(Object input) {
        return BeaconVisitsStore.callObserveVisits(this.delegate, (Set) input);
    }

    @Override
    public boolean test(Object input) {
        return BeaconVisitsStore.callMatchesIBeacon(this.delegate, (BeaconSighting) input);
    }
}
