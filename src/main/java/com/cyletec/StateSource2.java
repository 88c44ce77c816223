/*
 * Named source with streams of ScanState values and of typed values; observeNone derives a Boolean
 * stream from observeState.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;

public interface StateSource2<T> {
    String getName();

    Flowable<ScanState> observeState();

    Flowable<T> observeValue();

    default Flowable<Boolean> observeNone() {
        Flowable<ScanState> states = observeState();
        ScanState none = ScanState.NONE;
        // Each state is mapped through a function built around ScanState.NONE, and the result is
        // wrapped with an identity key selector and the default comparer.
        ConstantFunction isNone = new ConstantFunction(none, 1);
        MapOperator mapped = new MapOperator(states, isNone, 0);
        KeySelector keySelector = KeySelectors.IDENTITY;
        EqualityPredicate comparer = EqualityPredicates.DEFAULT;
        return new DistinctOperator(mapped, comparer, keySelector, 1);
    }
}
