package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;

import java.util.concurrent.Callable;

/**
 * Maybe sources over values that may be absent: empty for null, otherwise the value.
 */
public final class OptionalValues {
    private OptionalValues() {
    }

    public static <T> Maybe<T> ofNullable(T value) {
        return value == null ? Maybe.empty() : Maybe.just(value);
    }

    public static <T> Maybe<T> fromSupplier(Callable<? extends T> supplier) {
        return Maybe.fromCallable(supplier);
    }
}
