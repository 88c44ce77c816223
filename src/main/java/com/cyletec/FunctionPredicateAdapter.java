package com.cyletec;

import java.util.Set;

/**
 * Exposes one BeaconVisitsStore as both a function over Sets and a predicate over BeaconSightings.
 * Other input types fail the cast.
 */
public final class FunctionPredicateAdapter implements ms3, ud7 {
    public final BeaconVisitsStore delegate;

    public FunctionPredicateAdapter(BeaconVisitsStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object apply(Object input) {
        return BeaconVisitsStore.transformSet(this.delegate, (Set) input);
    }

    @Override
    public boolean test(Object input) {
        return BeaconVisitsStore.testSighting(this.delegate, (BeaconSighting) input);
    }
}
