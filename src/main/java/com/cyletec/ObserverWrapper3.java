/*
 * Sits between an RxJava upstream and a MaybeObserver and reshapes the signals according to the
 * kind fixed at construction. Kinds 0 to 2 pass signals through but replace upstream with
 * DisposableHelper.DISPOSED on the terminal signals they handle, so isDisposed then reads true.
 * Kind 2 also turns a success into a plain completion. Kind 3 reports emptiness: completion
 * becomes onSuccess(TRUE) and an item becomes onSuccess(FALSE). Any other kind, including the 4
 * set by the SwitchAdapter constructor, turns an error into a fallback TrackingEvent. onSubscribe
 * must run before dispose or isDisposed, since both read upstream.
 */
package com.cyletec;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.MaybeObserver;
import com.cyletec.internal.EventMetricsRelay;
import com.cyletec.internal.TrackingEvent;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class ObserverWrapper3 implements CompletableObserver, Disposable, SingleResultObserver, MaybeObserver {

    public final int kind;

    public final MaybeObserver downstream;

    public Disposable upstream;
    public ObserverWrapper3(MaybeObserver observer, int i) {
        this.kind = i;
        this.downstream = observer;
    }

    public ObserverWrapper3(MaybeObserver observer, SwitchAdapter switchAdapter) {
        this.kind = 4;
        this.downstream = observer;
    }

    /**
     * Kinds 0 to 2 store DISPOSED after disposing, dropping the old upstream; kind 3 and higher
     * only forward the dispose, so isDisposed keeps asking the original upstream.
     */
    public final void dispose() {
        switch (this.kind) {
            case 0:
                this.upstream.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                break;
            case 1:
                this.upstream.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                break;
            case 2:
                this.upstream.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                break;
            case 3:
                this.upstream.dispose();
                break;
            default:
                this.upstream.dispose();
                break;
        }
    }

    /**
     * Every kind asks the stored upstream; once kinds 0 to 2 have stored DISPOSED this returns
     * true without touching the original source.
     */
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return this.upstream.isDisposed();
            case 1:
                return this.upstream.isDisposed();
            case 2:
                return this.upstream.isDisposed();
            case 3:
                return this.upstream.isDisposed();
        }
        return this.upstream.isDisposed();
    }

    /**
     * Kinds 0 and 2 store DISPOSED before forwarding; kind 3 answers TRUE because the source ended
     * with no item; kind 1 and kind 4 forward without storing DISPOSED.
     */
    public void onComplete() {
        switch (this.kind) {
            case 0:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onComplete();
                break;
            case 2:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onComplete();
                break;
            case 3:
                this.downstream.onSuccess(Boolean.TRUE);
                break;
            default:
                this.downstream.onComplete();
                break;
        }
    }

    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onError(th);
                break;
            case 1:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onError(th);
                break;
            case 2:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onError(th);
                break;
            case 3:
                this.downstream.onError(th);
                break;
            default:
                TrackingEvent trackingEvent;
                // For the default kind the error is replaced when EventMetricsRelay yields a
                // TrackingEvent, which goes downstream as a success; a null result becomes a
                // NullPointerException so it takes the failure path.
                try {
                    trackingEvent = EventMetricsRelay.fallbackMetricOf(th);
                    if (trackingEvent == null) {
                        throw new NullPointerException("The itemSupplier returned a null value");
                    }
                } catch (Throwable th2) {
                    // Fatal errors are rethrown at once; any other failure reaches downstream as a
                    // CombinedException holding the original error and the one raised while
                    // building the fallback.
                    Exceptions.throwIfFatal(th2);
                    this.downstream.onError(new CombinedException(th, th2));
                    break;
                }
                this.downstream.onSuccess(trackingEvent);
                break;
        }
    }

    /**
     * All kinds behave alike: DisposableHelper.validate accepts only the first upstream and
     * disposes any later one, so downstream gets onSubscribe(this) at most once.
     */
    public final void onSubscribe(Disposable disposable2) {
        switch (this.kind) {
            case 0:
                if (DisposableHelper.validate(this.upstream, disposable2)) {
                    this.upstream = disposable2;
                    this.downstream.onSubscribe(this);
                }
                break;
            case 1:
                if (DisposableHelper.validate(this.upstream, disposable2)) {
                    this.upstream = disposable2;
                    this.downstream.onSubscribe(this);
                }
                break;
            case 2:
                if (DisposableHelper.validate(this.upstream, disposable2)) {
                    this.upstream = disposable2;
                    this.downstream.onSubscribe(this);
                }
                break;
            case 3:
                if (DisposableHelper.validate(this.upstream, disposable2)) {
                    this.upstream = disposable2;
                    this.downstream.onSubscribe(this);
                }
                break;
            default:
                if (DisposableHelper.validate(this.upstream, disposable2)) {
                    this.upstream = disposable2;
                    this.downstream.onSubscribe(this);
                }
                break;
        }
    }

    /**
     * Kind 1 stores DISPOSED and forwards the item; kind 2 stores DISPOSED and drops the item,
     * signalling onComplete; kind 3 answers FALSE because an item arrived; kind 0 and the rest
     * pass the item unchanged.
     */
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 1:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onSuccess(obj);
                break;
            case 2:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onComplete();
                break;
            case 3:
                this.downstream.onSuccess(Boolean.FALSE);
                break;
            default:
                this.downstream.onSuccess(obj);
                break;
        }
    }
}
