package com.cyletec;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Action;

/**
 * Stand-in for RxJava operators that the code builds as one class: built with a mode, a source and
 * a function, the mode picks 4 doAfterTerminate. Each form delegates to the served RxJava 3
 * operator.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SingleStage extends Single {

    private final Single operator;

    public SingleStage(int mode, Object source, Object function) {
        this.operator = operator(mode, source, function);
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        operator.subscribe(observer);
    }

    private static Single operator(int mode, Object source, Object function) {
        switch (mode) {
            case 4:
                return Single.wrap((SingleSource) source).doAfterTerminate((Action) function);
            default:
                throw new IllegalArgumentException("Unknown mode " + mode);
        }
    }
}
