/*
 * Relays an Observer's events downstream and runs a cleanup action at most once after completion,
 * error or disposal, using BasicQueueDisposable's int state as the ran flag. When the upstream is
 * itself a CompositeListener queue, it also passes queue fusion through. In synchronous fusion,
 * downstream polling triggers the cleanup.
 */
package com.cyletec;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class DoFinallyObserver extends BasicQueueDisposable implements Observer {
    public final Observer downstream;
    public boolean fused;
    public CompositeListener queue;
    public final Runnable2 runFinally;
    public Disposable upstream;

    public DoFinallyObserver(Observer observer, Runnable2 runnable2) {
        this.downstream = observer;
        this.runFinally = runnable2;
    }

    /**
     * The 0 to 1 compareAndSet limits the action to one run. A non-fatal throw is reported to
     * RxJavaPlugins instead of the caller, while throwIfFatal rethrows fatal errors.
     */
    public final void runFinallyOnce() {
        if (compareAndSet(0, 1)) {
            try {
                this.runFinally.run();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                RxJavaPlugins.onError(error);
            }
        }
    }

    @Override
    public final void clear() {
        this.queue.clear();
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
        runFinallyOnce();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final void onComplete() {
        // Downstream is signalled before the cleanup runs, both here and in onError.
        this.downstream.onComplete();
        runFinallyOnce();
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
        runFinallyOnce();
    }

    @Override
    public final void onNext(Object item) {
        this.downstream.onNext(item);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof CompositeListener) {
                this.queue = (CompositeListener) disposable;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final Object poll() {
        Object item = this.queue.poll();
        // fused is set only for mode 1 (synchronous), where a null from poll marks the end of the
        // source, so the cleanup runs at that point.
        if (item == null && this.fused) {
            runFinallyOnce();
        }
        return item;
    }

    @Override
    public final int requestFusion(int i) {
        FusedQueue queue = this.queue;
        // Requests with bit 4 set, or an upstream that is not a queue, get 0, meaning no fusion.
        if (queue == null || (i & 4) != 0) {
            return 0;
        }
        int mode = queue.requestFusion(i);
        if (mode != 0) {
            // Mode 2 leaves fused false, so poll never runs the cleanup and termination arrives
            // through onComplete or onError.
            this.fused = mode == 1;
        }
        return mode;
    }
}
