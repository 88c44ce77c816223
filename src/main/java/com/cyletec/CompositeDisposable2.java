/*
 * Bridges an upstream source to a downstream SingleResultObserver, with behaviour chosen by kind:
 * kind 2 forwards success or error and then marks the upstream as disposed, while any other kind
 * forwards success or error and afterwards runs the Runnable2 held in state. For every kind,
 * onComplete turns completion into a success carrying state, or into a NoSuchElementException when
 * state is null. onSubscribe must arrive first, because it stores the upstream that dispose and
 * isDisposed cast and call, and it hands this object to the downstream as its disposable.
 */
package com.cyletec;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.MaybeObserver;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class CompositeDisposable2 implements CompletableObserver, Disposable, MaybeObserver, SingleResultObserver {

    /**
     * Selects the branch taken in every callback; only 2 is handled specially, and all other
     * values share the default path.
     */
    public final int kind;
    public final Object downstream;
    /**
     * Read as the Runnable2 run after success or error, but as the value emitted by onComplete,
     * depending on which callback reads it.
     */
    public final Object state;
    /**
     * Null until onSubscribe accepts a disposable; kind 2 swaps it for DisposableHelper.DISPOSED
     * once terminated or disposed.
     */
    public Object upstream;

    public CompositeDisposable2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.downstream = obj;
        this.state = obj2;
    }

    @Override // com.cyletec.Disposable3
    public final void dispose() {
        int i = this.kind;
        Object obj = this.state;
        switch (i) {
            case 2:
                ((Disposable) this.upstream).dispose();
                // Replacing the reference drops the upstream, and later isDisposed calls answer
                // true through the DISPOSED marker.
                this.upstream = DisposableHelper.DISPOSED;
                return;
            default:
                ((Disposable) this.upstream).dispose();
                return;
        }
    }

    @Override // com.cyletec.Disposable3
    public final boolean isDisposed() {
        switch (this.kind) {
            case 2:
                return ((Disposable) this.upstream).isDisposed();
            default:
                return ((Disposable) this.upstream).isDisposed();
        }
    }

    @Override // com.cyletec.Observer2
    public void onComplete() {
        int i = this.kind;
        Object obj = this.state;
        Object obj2 = this.downstream;
        switch (i) {
            default:
                // Completion ends the upstream, so the reference is replaced before the downstream
                // is signalled.
                this.upstream = DisposableHelper.DISPOSED;
                SingleResultObserver singleResultObserver = (SingleResultObserver) obj2;
                // A non-null state acts as the default value, e.g. a state of "x" makes an empty
                // source succeed with "x".
                if (obj != null) {
                    singleResultObserver.onSuccess(obj);
                    return;
                } else {
                    singleResultObserver.onError(new NoSuchElementException("The MaybeSource is empty"));
                    return;
                }
        }
    }

    @Override // com.cyletec.Observer2
    public void onError(Throwable th) {
        Throwable th2;
        int i = this.kind;
        Object obj = this.state;
        Object obj2 = this.downstream;
        switch (i) {
            case 2:
                this.upstream = DisposableHelper.DISPOSED;
                ((SingleResultObserver) obj2).onError(th);
                return;
            default:
                ((SingleResultObserver) obj2).onError(th);
                try {
                    ((Runnable2) obj).run();
                    return;
                } catch (Throwable th5) {
                    Exceptions.throwIfFatal(th5);
                    RxJavaPlugins.onError(th5);
                    return;
                }
        }
    }

    @Override // com.cyletec.Observer2
    public void onSubscribe(Disposable disposable3) {
        int i = this.kind;
        Object obj = this.state;
        Object obj2 = this.downstream;
        switch (i) {
            case 2:
                // validate accepts the new disposable only while upstream is still null; a second
                // one is disposed and reported instead of replacing the first.
                if (DisposableHelper.validate((Disposable) this.upstream, disposable3)) {
                    this.upstream = disposable3;
                    ((SingleResultObserver) obj2).onSubscribe(this);
                    return;
                }
                return;
            default:
                if (DisposableHelper.validate((Disposable) this.upstream, disposable3)) {
                    this.upstream = disposable3;
                    ((SingleResultObserver) obj2).onSubscribe(this);
                    return;
                }
                return;
        }
    }

    @Override // com.cyletec.SingleResultObserver
    public void onSuccess(Object obj) {
        int i = this.kind;
        Object obj2 = this.state;
        Object obj3 = this.downstream;
        switch (i) {
            case 2:
                this.upstream = DisposableHelper.DISPOSED;
                ((SingleResultObserver) obj3).onSuccess(obj);
                return;
            default:
                ((SingleResultObserver) obj3).onSuccess(obj);
                try {
                    ((Runnable2) obj2).run();
                    return;
                } catch (Throwable th2) {
                    Exceptions.throwIfFatal(th2);
                    RxJavaPlugins.onError(th2);
                    return;
                }
        }
    }
}
