package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.time.Instant;
import java.util.concurrent.Callable;

/**
 * A persisted store of one value of type T (FileBackedCache and its file stores). The abstract
 * members are the ones FileBackedCache implements; the default members are the names its callers
 * use for the same operations.
 */
public interface GraphProvider<T> {

    Flowable<Instant> observeLastModified();

    Maybe<T> observeCache();

    Single<T> loadSingle(Callable<? extends T> callable);

    Completable readOrFetch(Callable<? extends T> fetcher, ValueTransform valueTransform);

    Completable refreshOrFetch(Callable<? extends T> fetcher, ValueTransform valueTransform);

    Completable writeAsync(T value);

    Completable clear();

    default Maybe<T> observe() {
        return observeCache();
    }

    default Maybe<T> find() {
        return observeCache();
    }

    default Maybe<T> load() {
        return observeCache();
    }

    default Maybe<T> get() {
        return observeCache();
    }

    default Single<T> get(Callable<? extends T> defaultValue) {
        return loadSingle(defaultValue);
    }

    default Single<T> read(Callable<? extends T> defaultValue) {
        return loadSingle(defaultValue);
    }

    default Completable update(Callable<? extends T> defaultValue, ValueTransform valueTransform) {
        return readOrFetch(defaultValue, valueTransform);
    }

    default Completable store(T value) {
        return writeAsync(value);
    }

    default Completable save(T value) {
        return writeAsync(value);
    }

    default Flowable<Instant> observeChanges() {
        return observeLastModified();
    }
}
