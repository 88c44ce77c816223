/*
 * Observer whose behaviour branchProvenance selects; the inherited integer holds the state. In
 * mode 0 it forwards to a CompletableObserver, and in other modes except 1 to a
 * SingleResultObserver. In both, the Runnable2 runs once after a terminal event or dispose, with
 * the integer used as a 0-to-1 flag. In mode 1 it merges several completable sources. All of their
 * disposables go into a shared CompositeDisposable, the integer counts the completions still
 * awaited, and an AtomicBoolean lets only the first error reach downstream.
 */
package com.cyletec;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ObserverWrapper extends AtomicInteger implements CompletableObserver, Disposable, SingleResultObserver {
    /**
     * 0 is the completable mode with a one-shot action, 1 the counting merge built by the
     * four-argument constructor, and any other value the single-result mode with an action.
     */
    public final int branchProvenance;
    public final Object slot;
    public final Object fallback;
    /**
     * In mode 1 this is the shared CompositeDisposable; in the other modes it is the upstream
     * disposable that onSubscribe sets.
     */
    public Disposable metadata;

    public ObserverWrapper(Object o, Runnable2 r, int n) {
        branchProvenance = n;
        slot = o;
        fallback = r;
    }

    public ObserverWrapper(CompletableObserver o, AtomicBoolean b, CompositeDisposable parent, int initState) {
        this.branchProvenance = 1;
        this.slot = o;
        this.fallback = b;
        this.metadata = parent;
        // initState is the number of completions to wait for. With 3, the third onComplete takes
        // the count from 1 to 0 and is the only one forwarded.
        lazySet(initState);
    }

    /**
     * The CAS from 0 to 1 makes the action run at most once, even when dispose and a terminal
     * event race. An action's throwable is rethrown if fatal and otherwise goes to RxJavaPlugins.
     */
    public void runOnce() {
        switch (branchProvenance) {
            case 0:
                if (compareAndSet(0, 1)) {
                    try {
                        ((Runnable2) fallback).run();
                        return;
                    } catch (Throwable throwable) {
                        Exceptions.throwIfFatal(throwable);
                        RxJavaPlugins.onError(throwable);
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (compareAndSet(0, 1)) {
                    try {
                        ((Runnable2) fallback).run();
                        return;
                    } catch (Throwable throwable) {
                        Exceptions.throwIfFatal(throwable);
                        RxJavaPlugins.onError(throwable);
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public final void dispose() {
        switch (branchProvenance) {
            case 0:
                // Upstream is disposed first, then the one-shot action runs.
                metadata.dispose();
                runOnce();
                return;
            case 1:
                ((CompositeDisposable) metadata).dispose();
                ((AtomicBoolean) fallback).set(true);
                return;
            default:
                metadata.dispose();
                runOnce();
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (branchProvenance) {
            case 0:
                return metadata.isDisposed();
            case 1:
                return ((CompositeDisposable) metadata).isDisposed();
            default:
                return metadata.isDisposed();
        }
    }

    @Override
    public void onComplete() {
        switch (branchProvenance) {
            case 0:
                ((CompletableObserver) slot).onComplete();
                runOnce();
                return;
            default:
                // Each completing source decrements the count, and only the last one forwards
                // onComplete.
                if (decrementAndGet() == 0) {
                    ((CompletableObserver) slot).onComplete();
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (branchProvenance) {
            case 0:
                ((CompletableObserver) slot).onError(e);
                runOnce();
                return;
            case 1:
                ((CompositeDisposable) metadata).dispose();
                // The first error disposes every other source and is the only one delivered; later
                // errors, and errors after dispose, go to the global handler.
                if (((AtomicBoolean) fallback).compareAndSet(false, true)) {
                    ((CompletableObserver) slot).onError(e);
                    return;
                } else {
                    RxJavaPlugins.onError(e);
                    return;
                }
            default:
                ((SingleResultObserver) slot).onError(e);
                runOnce();
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable incoming) {
        int branchProvenance = this.branchProvenance;
        Object slot = this.slot;
        switch (branchProvenance) {
            case 0:
                // validate accepts only the first upstream; a second one is disposed and reported,
                // and downstream is not subscribed again.
                if (DisposableHelper.validate(metadata, incoming)) {
                    metadata = incoming;
                    ((CompletableObserver) slot).onSubscribe(this);
                    return;
                }
                return;
            case 1:
                ((CompositeDisposable) metadata).add(incoming);
                return;
            default:
                if (DisposableHelper.validate(metadata, incoming)) {
                    metadata = incoming;
                    ((SingleResultObserver) slot).onSubscribe(this);
                    return;
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object t) {
        ((SingleResultObserver) slot).onSuccess(t);
        // The action runs only after downstream has received the value.
        runOnce();
    }
}
