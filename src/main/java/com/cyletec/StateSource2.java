package com.cyletec;

public interface StateSource2<T> {
    String getName();

    oc3<ScanState> observeState();

    oc3<T> observeValue();

    default oc3<Boolean> observeNone() {
        oc3<ScanState> states = observeState();
        ScanState none = ScanState.NONE;
        ConstantFunction isNone = new ConstantFunction(none, 1);
        MapOperator mapped = new MapOperator(states, isNone, 0);
        KeySelector keySelector = KeySelectors.IDENTITY;
        EqualityPredicate comparer = EqualityPredicates.DEFAULT;
        return new DistinctOperator(mapped, comparer, keySelector, 1);
    }
}
