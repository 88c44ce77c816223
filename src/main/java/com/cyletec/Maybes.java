package com.cyletec;

import io.reactivex.rxjava3.core.Maybe;

import java.util.concurrent.Callable;

/**
 * Stand-in written from its callers: Maybe factories for values that may be null. A null value
 * gives an empty Maybe; a Callable is read on subscription, and a null result is empty too.
 */
public final class Maybes {
    private Maybes() {
    }

    public static <T> Maybe<T> fromNullable(T value) {
        return value == null ? Maybe.empty() : Maybe.just(value);
    }

    public static <T> Maybe<T> fromNullable(Callable<? extends T> supplier) {
        return Maybe.fromCallable(supplier);
    }

    public static <T> Maybe<T> nonNull(T value) {
        return fromNullable(value);
    }
}
