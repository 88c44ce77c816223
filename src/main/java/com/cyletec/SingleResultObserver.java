/*
 * Callbacks for one RxJava result: a Disposable on subscribe, then either a value or a Throwable.
 */
package com.cyletec;

import io.reactivex.rxjava3.disposables.Disposable;

public interface SingleResultObserver {
    void onError(final Throwable throwable);

    void onSubscribe(final Disposable disposable3);

    void onSuccess(final Object value);
}
