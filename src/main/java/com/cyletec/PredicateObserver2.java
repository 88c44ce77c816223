/*
 * Observes a stream while a predicate holds. Each item goes to the predicate, and the first false
 * result disposes the upstream and runs the completion action. The observer is its own
 * AtomicReference, holding the upstream Disposable set once in onSubscribe. The completed flag
 * lets at most one of the completion action and the error handler run. Later items are dropped,
 * and later errors go to RxJavaPlugins.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class PredicateObserver2 extends AtomicReference implements Observer, Disposable {
    public boolean completed;
    public final Predicate predicate;
    public final Function2 errorHandler;
    public final Runnable2 onCompleteAction;

    public PredicateObserver2(Predicate predicate, Function2 errorHandler, Runnable2 onCompleteAction) {
        this.predicate = predicate;
        this.errorHandler = errorHandler;
        this.onCompleteAction = onCompleteAction;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override
    public final void onComplete() {
        if (!this.completed) {
            this.completed = true;
            try {
                this.onCompleteAction.run();
            } catch (Throwable th) {
                ExceptionUtils.throwIfFatal(th);
                RxJavaPlugins.onError(th);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (this.completed) {
            RxJavaPlugins.onError(th);
            return;
        }
        this.completed = true;
        try {
            this.errorHandler.accept(th);
        } catch (Throwable th2) {
            ExceptionUtils.throwIfFatal(th2);
            // The original error and the handler's own failure are reported together in one
            // CompositeException.
            RxJavaPlugins.onError(new CompositeException(th, th2));
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (!this.completed) {
            boolean test;
            try {
                test = this.predicate.test(obj);
            } catch (Throwable th) {
                ExceptionUtils.throwIfFatal(th);
                // A throwing predicate cancels the upstream before the error is reported, so no
                // further items are processed.
                DisposableHelper.dispose(this);
                onError(th);
                return;
            }
            if (!test) {
                DisposableHelper.dispose(this);
                onComplete();
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable3) {
        // setOnce refuses to replace an existing upstream; on a second onSubscribe, the new
        // Disposable is disposed.
        DisposableHelper.setOnce(this, disposable3);
    }
}
