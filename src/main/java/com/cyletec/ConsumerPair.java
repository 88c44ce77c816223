package com.cyletec;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in written from its callers: the rx observer that calls a pair of callbacks, by kind.
 * Kind 0 observes a Completable (first = onError Consumer, second = onComplete Action), kind 2 a
 * Single (first = onSuccess Consumer, second = onError Consumer); the (downstream, action) form
 * forwards a Single to its downstream observer and runs the action once it ends.
 */
public final class ConsumerPair extends AtomicReference<Disposable> implements CompletableObserver, SingleObserver<Object>, Disposable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object downstream;
    public Disposable upstream;

    public ConsumerPair(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.downstream = null;
    }

    public ConsumerPair(Object downstream, Object onFinally) {
        this.kind = 1;
        this.first = null;
        this.second = onFinally;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (this.kind == 1) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                ((SingleObserver) this.downstream).onSubscribe(this);
            }
            return;
        }
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
        try {
            ((Action) this.second).run();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public void onSuccess(Object value) {
        if (this.kind == 1) {
            ((SingleObserver) this.downstream).onSuccess(value);
            runFinally();
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            ((Consumer) this.first).accept(value);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (this.kind == 1) {
            ((SingleObserver) this.downstream).onError(e);
            runFinally();
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            ((Consumer) (this.kind == 2 ? this.second : this.first)).accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(new CompositeException(e, ex));
        }
    }

    private void runFinally() {
        if (compareAndSet(null, DisposableHelper.DISPOSED)) {
            try {
                ((Action) this.second).run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }

    @Override
    public void dispose() {
        if (this.kind == 1) {
            this.upstream.dispose();
            runFinally();
            return;
        }
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        if (this.kind == 1) {
            return this.upstream.isDisposed();
        }
        return get() == DisposableHelper.DISPOSED;
    }
}
