/*
 * RxJava Maybe observer sitting between an upstream source and a downstream observer, with kind
 * choosing its role. Kinds 0 and 1 filter: a success passes on only when the predicate accepts it,
 * otherwise the downstream completes empty. Every other kind forwards successes untouched and
 * tests errors instead, turning an accepted error into completion. onSubscribe must come first,
 * since it stores upstream, which dispose and isDisposed then read.
 */
package com.cyletec;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.exceptions.CompositeException;

public final class PredicateObserver implements MaybeObserver, Disposable, SingleResultObserver {
    public final int kind;
    public final MaybeObserver downstream;
    public final Predicate predicate;
    /**
     * Null until onSubscribe; in kinds 0 and 1, dispose swaps it for DisposableHelper.DISPOSED.
     */
    public Disposable upstream;

    public PredicateObserver(MaybeObserver downstream, Predicate predicate, int i) {
        this.kind = i;
        this.downstream = downstream;
        this.predicate = predicate;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
            case 1:
                Disposable disposable = this.upstream;
                // After the swap, later isDisposed calls ask the DISPOSED marker rather than the
                // old upstream.
                this.upstream = DisposableHelper.DISPOSED;
                disposable.dispose();
                return;
            default:
                // Other kinds keep the upstream reference and ask it directly.
                this.upstream.dispose();
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return this.upstream.isDisposed();
            case 1:
                return this.upstream.isDisposed();
            default:
                return this.upstream.isDisposed();
        }
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 0:
                this.downstream.onComplete();
                return;
            default:
                this.downstream.onComplete();
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        int i = this.kind;
        MaybeObserver resultObserver = this.downstream;
        switch (i) {
            case 0:
            case 1:
                resultObserver.onError(th);
                return;
            default:
                // Example: with predicate e -> e instanceof IOException, an IOException completes
                // the downstream and any other error is passed on; if the predicate itself throws,
                // both errors travel together in a CompositeException.
                boolean z = false;
                try {
                    z = this.predicate.test(th);
                } catch (Throwable th2) {
                    cpf.d(th2);
                    resultObserver.onError(new CompositeException(th, th2));
                    return;
                }
                if (z) {
                    resultObserver.onComplete();
                    return;
                } else {
                    resultObserver.onError(th);
                    return;
                }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                // validate refuses a null or second Disposable, disposing an extra one, so
                // downstream.onSubscribe runs at most once and receives this wrapper, not the
                // upstream.
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
            case 1:
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
            default:
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        Predicate objectFilter = this.predicate;
        MaybeObserver resultObserver = this.downstream;
        switch (i) {
            case 0:
                boolean z = false;
                try {
                    // A throwing predicate ends the stream with that error and the value is not
                    // delivered.
                    z = objectFilter.test(obj);
                } catch (Throwable th) {
                    cpf.d(th);
                    resultObserver.onError(th);
                    return;
                }
                if (z) {
                    resultObserver.onSuccess(obj);
                    return;
                } else {
                    // A rejected value completes the downstream with no value, as Maybe allows.
                    resultObserver.onComplete();
                    return;
                }
            case 1:
                boolean z2 = false;
                try {
                    z2 = objectFilter.test(obj);
                } catch (Throwable th2) {
                    cpf.d(th2);
                    resultObserver.onError(th2);
                    return;
                }
                if (z2) {
                    resultObserver.onSuccess(obj);
                    return;
                } else {
                    resultObserver.onComplete();
                    return;
                }
            default:
                // In error-testing kinds successes pass straight through.
                resultObserver.onSuccess(obj);
                return;
        }
    }
}
