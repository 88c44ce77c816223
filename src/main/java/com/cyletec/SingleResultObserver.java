package com.cyletec;

/**
 * Callbacks for a source that yields one value or an error.
 */
public interface SingleResultObserver {
    void onError(final Throwable throwable);

    void onSubscribe(final Disposable3 disposable3);

    void onSuccess(final Object value);
}
