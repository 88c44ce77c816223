package com.cyletec;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

/**
 * A disposable completable observer that calls onError or onComplete, as built with a leading kind
 * argument; it hands everything to the library's CallbackCompletableObserver.
 */
public final class CompletableCallbackObserver implements CompletableObserver, Disposable {
    private final CallbackCompletableObserver observer;

    public CompletableCallbackObserver(int kind, Consumer<? super Throwable> onError, Action onComplete) {
        this.observer = new CallbackCompletableObserver(onError, onComplete);
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
