/*
 * A Completable that does no work: each subscriber gets an empty disposable and is completed at
 * once. INSTANCE is the shared instance to use.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

public final class CompletionSink extends Completable {
    public static final CompletionSink INSTANCE = new CompletionSink();

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        EmptyDisposable.complete(observer);
    }
}
