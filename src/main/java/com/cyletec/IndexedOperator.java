package com.cyletec;

import com.cyletec.internal.ProxyResultHolder;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in for the merged lambda class of ProxyResultHolder's invocation chains, written from its
 * callers: each kind calls the holder's static entry point for that step. As a function, kinds 20,
 * 22, 25, 26 and 28 cast the invocation result to Observable, Completable, Single, Flowable and
 * Maybe, kinds 21, 23, 27 and 29 hand the typed result on as its source; as a predicate (kind 24)
 * it retries only on a timeout.
 */
@SuppressWarnings("rawtypes")
public final class IndexedOperator implements Function, Predicate {
    public final int kind;

    public IndexedOperator(int kind) {
        this.kind = kind;
    }

    public static String concat(String value, String prefix) {
        return prefix.concat(value);
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 20:
                return ProxyResultHolder.castObservableOf(value);
            case 21:
                return ProxyResultHolder.asObservableSourceOf((Observable) value);
            case 22:
                return ProxyResultHolder.castCompletableOf(value);
            case 23:
                return ProxyResultHolder.asCompletableSourceOf((Completable) value);
            case 25:
                return ProxyResultHolder.castSingleOf(value);
            case 26:
                return ProxyResultHolder.castFlowableOf(value);
            case 27:
                return ProxyResultHolder.asSingleSourceOf((Single) value);
            case 28:
                return ProxyResultHolder.castMaybeOf(value);
            default:
                return ProxyResultHolder.asMaybeSourceOf((Maybe) value);
        }
    }

    @Override
    public boolean test(Object throwable) {
        return ProxyResultHolder.isTimeoutOf((Throwable) throwable);
    }
}
