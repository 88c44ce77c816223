package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/**
 * Stand-in for an RxJava operator that the code builds as a class: built from a source it is
 * Maybe.isEmpty, negated. Each form delegates to the served RxJava 3 operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MaybeHasValue extends Single {

    private final Single operator;

    public MaybeHasValue(Object source) {
        this.operator = Maybe.wrap((MaybeSource) source).isEmpty().map(empty -> !(Boolean) empty);
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        operator.subscribe(observer);
    }
}
