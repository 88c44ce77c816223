/*
 * RxJava inner observer that keeps its own upstream Disposable in the AtomicReference it extends
 * and reports to the parent pj6. Completion and the first onNext both call parent.d(delayErrors,
 * this). An error either drives parent.a(), when pw2.a(parent.g, th) returns true, or goes to
 * RxJavaPlugins.onError.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ErrorHandlingObserver extends AtomicReference implements Observer, Disposable {
    public final pj6 parent;
    public final int prefetch;
    public final boolean delayErrors;

    public ErrorHandlingObserver(pj6 parent, boolean delayErrors, int prefetch) {
        this.parent = parent;
        this.delayErrors = delayErrors;
        this.prefetch = prefetch;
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
        this.parent.d(this.delayErrors, this);
    }

    @Override
    public final void onError(Throwable th) {
        pj6 pj6Var = this.parent;
        switch (pj6Var.a) {
            case 0:
                if (pw2.a(pj6Var.g, th)) {
                    pj6Var.a();
                    break;
                }
                RxJavaPlugins.onError(th);
                break;
            default:
                if (pw2.a(pj6Var.g, th)) {
                    pj6Var.a();
                    break;
                }
                RxJavaPlugins.onError(th);
                break;
        }
    }

    @Override
    public final void onNext(Object obj) {
        // DisposableHelper.dispose returns true only for the call that actually swaps in the
        // disposed marker, so only the first item reaches the parent; later items are ignored.
        if (DisposableHelper.dispose(this)) {
            this.parent.d(this.delayErrors, this);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable3) {
        // setOnce disposes and reports any second subscription, so this observer holds at most one
        // upstream.
        DisposableHelper.setOnce(this, disposable3);
    }

}
