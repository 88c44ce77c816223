/*
 * An AtomicReference that holds the current upstream or resource Disposable and acts as
 * disposable, observer and Maybe emitter, with the role chosen by mode. The only constructor shown
 * sets mode 0, where terminal calls are forwarded to a MaybeObserver. Each terminal call swaps the
 * reference to DISPOSED, so only the first one reaches the observer, and the resource held before
 * the swap is disposed afterwards. In other modes, onSubscribe only stores the upstream and the
 * terminal methods do nothing.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.internal.disposables.CancellableDisposable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class MultiModeDisposable extends AtomicReference implements Disposable, CompletableObserver, SingleResultObserver, MaybeEmitter {
    /**
     * Fixed at construction. Mode 0 is the emitter role that wraps a MaybeObserver.
     */
    public final int mode;
    /**
     * In mode 0 this is the MaybeObserver that receives the single terminal signal.
     */
    public final Object listener;

    public MultiModeDisposable(MaybeObserver resultObserver) {
        this.mode = 0;
        this.listener = resultObserver;
    }

    @Override
    public final void dispose() {
        // Every mode disposes the same way: DISPOSED is swapped in and whatever was held before is
        // disposed.
        switch (this.mode) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            case 1:
                DisposableHelper.dispose(this);
                return;
            case 2:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        // True once the held value is DISPOSED, whether after dispose or after a terminal signal.
        Disposable disposable3 = (Disposable) get();
        switch (this.mode) {
            case 0:
                return DisposableHelper.isDisposed(disposable3);
            case 1:
                return DisposableHelper.isDisposed(disposable3);
            case 2:
                return DisposableHelper.isDisposed(disposable3);
            default:
                return DisposableHelper.isDisposed(disposable3);
        }
    }

    @Override
    public void onComplete() {
        Disposable disposable3;
        int i = this.mode;
        Object obj = this.listener;
        // Only mode 0 reacts. In any other mode the completion is dropped.
        switch (i) {
            case 0:
                Disposable disposable32 = (Disposable) get();
                DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
                // The plain get skips the atomic swap when already terminated, and getAndSet makes
                // sure only one racing caller wins the right to signal. The finally block disposes
                // the prior resource even if the observer throws, and a null means no resource was
                // ever set.
                if (disposable32 != disposableHelper && (disposable3 = (Disposable) getAndSet(disposableHelper)) != disposableHelper) {
                    try {
                        ((MaybeObserver) obj).onComplete();
                        return;
                    } finally {
                        if (disposable3 != null) {
                            disposable3.dispose();
                        }
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onError(Throwable th) {
        Disposable disposable3;
        int i = this.mode;
        Object obj = this.listener;
        switch (i) {
            case 0:
                // A null Throwable is replaced by the error from ErrorUtils.nullError, so the
                // observer never gets a null.
                Throwable error = th != null ? th : ErrorUtils.nullError("onError called with a null Throwable.");
                Disposable disposable32 = (Disposable) get();
                DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
                if (disposable32 != disposableHelper && (disposable3 = (Disposable) getAndSet(disposableHelper)) != disposableHelper) {
                    try {
                        ((MaybeObserver) obj).onError(error);
                        return;
                    } finally {
                        if (disposable3 != null) {
                            disposable3.dispose();
                        }
                    }
                } else {
                    // After termination the error cannot reach the observer, so it goes to
                    // RxJavaPlugins' global handler instead of being lost.
                    RxJavaPlugins.onError(th);
                    return;
                }
        }
    }

    @Override
    public void onSubscribe(Disposable disposable3) {
        // Mode 0 takes the default branch. setOnce keeps only the first Disposable, and one set
        // later is disposed.
        switch (this.mode) {
            case 1:
                DisposableHelper.setOnce(this, disposable3);
                return;
            case 2:
                DisposableHelper.setOnce(this, disposable3);
                return;
            default:
                DisposableHelper.setOnce(this, disposable3);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Disposable disposable3;
        int i = this.mode;
        Object obj2 = this.listener;
        switch (i) {
            case 0:
                Disposable disposable32 = (Disposable) get();
                DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
                if (disposable32 != disposableHelper && (disposable3 = (Disposable) getAndSet(disposableHelper)) != disposableHelper) {
                    MaybeObserver resultObserver = (MaybeObserver) obj2;
                    try {
                        // Null success values are turned into onError, because the observer must
                        // not get a null item.
                        if (obj == null) {
                            resultObserver.onError(ErrorUtils.nullError("onSuccess called with a null value."));
                        } else {
                            resultObserver.onSuccess(obj);
                        }
                        return;
                    } finally {
                        if (disposable3 != null) {
                            disposable3.dispose();
                        }
                    }
                } else {
                    return;
                }
        }
    }

    /** As an emitter (mode 0): the resource to dispose with this one. */
    @Override
    public void setDisposable(Disposable disposable) {
        // DisposableHelper.set disposes the replaced resource. If this is already DISPOSED, the
        // new resource is disposed at once.
        DisposableHelper.set(this, disposable);
    }

    @Override
    public void setCancellable(Cancellable cancellable) {
        // Wrapped so that disposing this emitter runs the Cancellable's cancel.
        setDisposable(new CancellableDisposable(cancellable));
    }

    /** Delivers the error unless already disposed; returns whether it was delivered. */
    @Override
    public boolean tryOnError(Throwable t) {
        // The check only tells whether termination had already happened. Racing terminal calls are
        // settled by the getAndSet inside onError.
        if (isDisposed()) {
            return false;
        }
        onError(t);
        return true;
    }

    @Override
    public String toString() {
        int i = this.mode;
        switch (i) {
            case 0:
                // Gives the simple class name with the held value's text inside braces, for
                // example MultiModeDisposable{null} before anything is set.
                return Utils.concat4(MultiModeDisposable.class.getSimpleName(), "{", super.toString(), "}");
            default:
                return super.toString();
        }
    }
}
