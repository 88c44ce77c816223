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

/**
 * One class with four roles chosen by mode: 0 wraps a ResultObserver, 1 forwards to a
 * ForwardingObserver, 2 to a ForwardingCompletable, and any other value to a MergingObserver. The
 * referenced value is the upstream Disposable3. With the AtomicInteger constructor, the listener
 * must also be the type its mode casts to.
 */
public final class MultiModeDisposable extends AtomicReference implements ResultConsumer, Disposable, CompletableObserver, SingleResultObserver, MaybeEmitter {
    public final int mode;
    public final Object listener;

    public MultiModeDisposable(AtomicInteger atomicInteger, int i) {
        this.mode = i;
        this.listener = atomicInteger;
    }

    public MultiModeDisposable(MaybeObserver resultObserver) {
        this.mode = 0;
        this.listener = resultObserver;
    }

    @Override
    public final void dispose() {
        // Every mode disposes the same way.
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
        switch (i) {
            case 0:
                Disposable disposable32 = (Disposable) get();
                DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
                // The plain get skips the swap when already disposed. getAndSet lets only one
                // terminal call through when several race. The previous upstream is disposed after
                // the listener runs, even if it throws.
                if (disposable32 != disposableHelper && (disposable3 = (Disposable) getAndSet(disposableHelper)) != disposableHelper) {
                    try {
                        ((MaybeObserver) obj).onComplete();
                        return;
                    } finally {
                        // Null when onSubscribe never set an upstream.
                        if (disposable3 != null) {
                            disposable3.dispose();
                        }
                    }
                } else {
                    return;
                }
            case 1:
                ForwardingObserver forwardingObserver = (ForwardingObserver) obj;
                forwardingObserver.disposables.remove(this);
                forwardingObserver.onComplete();
                return;
            default:
                ForwardingCompletable forwardingCompletable = (ForwardingCompletable) obj;
                forwardingCompletable.disposables.remove(this);
                forwardingCompletable.onComplete();
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        Disposable disposable3;
        int i = this.mode;
        Object obj = this.listener;
        switch (i) {
            case 0:
                // A null error is replaced, so the listener is always given a Throwable.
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
                    // After disposal or an earlier terminal call, the error goes to the global
                    // reporter instead of the listener.
                    RxJavaPlugins.onError(th);
                    return;
                }
            case 1:
                ForwardingObserver forwardingObserver = (ForwardingObserver) obj;
                // Removes this child from the parent's set before signalling the parent.
                forwardingObserver.disposables.remove(this);
                forwardingObserver.onError(th);
                return;
            case 2:
                ForwardingCompletable forwardingCompletable = (ForwardingCompletable) obj;
                forwardingCompletable.disposables.remove(this);
                forwardingCompletable.onError(th);
                return;
            default:
                MergingObserver subscriber = (MergingObserver) obj;
                DisposableSet disposableSet = subscriber.disposables;
                disposableSet.remove(this);
                // If the error is not accepted, the counters and drain are left untouched.
                if (subscriber.errors.addThrowable(th)) {
                    // Without delayErrors, the first error disposes the upstream and every inner
                    // source at once.
                    if (!subscriber.delayErrors) {
                        subscriber.upstream.dispose();
                        disposableSet.dispose();
                    }
                    subscriber.active.decrementAndGet();
                    // The subscriber's own count is the work-in-progress counter: only the caller
                    // that moves it from 0 runs drain; the others leave their increment for the
                    // running drain to see.
                    if (subscriber.getAndIncrement() == 0) {
                        subscriber.drain();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable3) {
        switch (this.mode) {
            case 1:
                // setOnce stores the upstream only if none is set yet; mode 0 also takes the
                // default branch.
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
                        // A null value is sent to the listener as an error, not passed to
                        // onSuccess.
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
            default:
                MergingObserver subscriber = (MergingObserver) obj2;
                subscriber.disposables.remove(this);
                // Fast path: if no drain is running, claim it by moving 0 to 1 and emit directly
                // without queueing.
                if (subscriber.get() == 0 && subscriber.compareAndSet(0, 1)) {
                    subscriber.downstream.onNext(obj);
                    // When this was the last active source and nothing is queued, the stream
                    // terminates here.
                    boolean z = subscriber.active.decrementAndGet() == 0;
                    io.reactivex.rxjava3.operators.SpscLinkedArrayQueue spscQueue = (io.reactivex.rxjava3.operators.SpscLinkedArrayQueue) subscriber.queue.get();
                    if (z && (spscQueue == null || spscQueue.isEmpty())) {
                        subscriber.errors.tryTerminateConsumer(subscriber.downstream);
                        return;
                    }
                    // Releases the claim; a nonzero result means more work arrived while emitting,
                    // so drain runs.
                    if (subscriber.decrementAndGet() == 0) {
                        return;
                    }
                    subscriber.drain();
                    return;
                }
                AtomicReference atomicReference = subscriber.queue;
                io.reactivex.rxjava3.operators.SpscLinkedArrayQueue spscQueue2 = (io.reactivex.rxjava3.operators.SpscLinkedArrayQueue) atomicReference.get();
                // The queue is created lazily; if another thread sets one first, that queue is
                // used and this one is dropped.
                if (spscQueue2 == null) {
                    spscQueue2 = new io.reactivex.rxjava3.operators.SpscLinkedArrayQueue(StreamConfig.bufferSize());
                    while (true) {
                        if (atomicReference.compareAndSet(null, spscQueue2)) {
                            break;
                        } else if (atomicReference.get() != null) {
                            spscQueue2 = (io.reactivex.rxjava3.operators.SpscLinkedArrayQueue) atomicReference.get();
                            break;
                        }
                    }
                }
                // The offer is synchronized because several inner sources may offer to the same
                // single-producer queue.
                synchronized (spscQueue2) {
                    spscQueue2.offer(obj);
                }
                // The active count drops before drain can run, so drain sees the updated count.
                subscriber.active.decrementAndGet();
                if (subscriber.getAndIncrement() != 0) {
                    return;
                }
                subscriber.drain();
                return;
        }
    }

    /** As an emitter (mode 0): the resource to dispose with this one. */
    @Override
    public void setDisposable(Disposable disposable) {
        DisposableHelper.set(this, disposable);
    }

    @Override
    public void setCancellable(Cancellable cancellable) {
        setDisposable(new CancellableDisposable(cancellable));
    }

    /** Delivers the error unless already disposed; returns whether it was delivered. */
    @Override
    public boolean tryOnError(Throwable t) {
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
                // Only mode 0 wraps the class name around the base text.
                return Utils.concat4(MultiModeDisposable.class.getSimpleName(), "{", super.toString(), "}");
            default:
                return super.toString();
        }
    }
}
