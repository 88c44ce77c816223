/*
 * Inner observer for reactive operators that combine several sources; the kind fixed at
 * construction decides where its signals go. Kind 0 passes one terminal signal to a
 * CompletionObserver. Kind 1 reports to an InnerObserver, kind 2 to a CombineSubscriber, and any
 * other kind to a MergingSubscriber. The object itself is the atomic reference that holds the
 * upstream handle: onSubscribe sets it once and dispose replaces it through DisposalState. For
 * kind 2 and the default, each signal updates the parent's active count, and the parent's own
 * counter is a work-in-progress guard so that one thread at a time emits or drains.
 */
package com.cyletec;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.core.MaybeObserver;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.CompletableEmitter;

public final class InnerCallbackObserver extends AtomicReference implements CompletableEmitter, Releasable, CompletionObserver, SingleResultObserver, MaybeObserver {
    /**
     * dispose, isDisposed and onSubscribe behave the same for every kind; only the signal methods
     * switch on it.
     */
    public final int kind;
    public final Object parent;

    /**
     * The parent is stored untyped and cast when a signal arrives, so it must be the type its kind
     * expects or a ClassCastException follows.
     */
    public InnerCallbackObserver(AtomicInteger parent, int kind) {
        this.kind = kind;
        this.parent = parent;
    }

    /**
     * Kind 0: forwards to a single completion observer.
     */
    public InnerCallbackObserver(CompletionObserver parent) {
        this.kind = 0;
        this.parent = parent;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 1:
                DisposalState.dispose(this);
                return;
            case 2:
                DisposalState.dispose(this);
                return;
            default:
                DisposalState.dispose(this);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 1:
                return DisposalState.isDisposed((Releasable) get());
            case 2:
                return DisposalState.isDisposed((Releasable) get());
            default:
                return DisposalState.isDisposed((Releasable) get());
        }
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 0:
                // Kind 0 delivers at most one terminal signal, because the getAndSet to DISPOSED
                // lets only one caller see a live previous value.
                Object current = get();
                DisposalState disposed = DisposalState.DISPOSED;
                if (current != disposed) {
                    Releasable previous = (Releasable) getAndSet(disposed);
                    if (previous != disposed) {
                        // The upstream handle is disposed in finally, so it is released even if
                        // the parent's onComplete throws.
                        try {
                            ((CompletionObserver) this.parent).onComplete();
                            return;
                        } finally {
                            if (previous != null) {
                                previous.dispose();
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                // Kind 1 only unregisters itself and leaves completion handling to the
                // InnerObserver.
                InnerObserver innerObserver = (InnerObserver) this.parent;
                innerObserver.disposables.remove(this);
                innerObserver.onComplete();
                return;
            default:
                // Default branch: one inner source of a merge has completed.
                MergingSubscriber mergingSubscriber = (MergingSubscriber) this.parent;
                AtomicInteger atomicInteger = mergingSubscriber.active;
                mergingSubscriber.disposables.remove(this);
                // Fast path: claiming the counter with compareAndSet(0, 1) makes this thread the
                // only emitter. For example, if another signal raises the counter from 1 to 2
                // meanwhile, the later decrementAndGet gives 1 and drain runs.
                if (mergingSubscriber.get() == 0 && mergingSubscriber.compareAndSet(0, 1)) {
                    boolean empty = atomicInteger.decrementAndGet() == 0;
                    io.reactivex.rxjava3.operators.SpscLinkedArrayQueue queue = (io.reactivex.rxjava3.operators.SpscLinkedArrayQueue) mergingSubscriber.queue.get();
                    // With no active sources left and nothing queued, the merge is finished, and
                    // the collected errors decide how downstream terminates.
                    if (empty && (queue == null || queue.isEmpty())) {
                        mergingSubscriber.errors.tryTerminateConsumer(mergingSubscriber.downstream);
                        return;
                    } else if (mergingSubscriber.decrementAndGet() == 0) {
                        return;
                    }
                } else {
                    // Slow path: another thread holds the counter, so this records the finished
                    // source and raises the counter so that thread sees extra work.
                    atomicInteger.decrementAndGet();
                    if (mergingSubscriber.getAndIncrement() != 0) {
                        return;
                    }
                }
                // Reached when signals arrived while this thread held the counter, or when this
                // thread was first to raise it on the slow path.
                mergingSubscriber.drain();
                return;
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (this.kind) {
            case 0:
                // A null error is replaced with a NullPointerException so the parent never
                // receives null.
                Throwable error = e == null ? ErrorFactory.createNullPointer("onError called with a null Throwable.") : e;
                DisposalState disposed = DisposalState.DISPOSED;
                // Same single-delivery rule as onComplete: only the caller that swaps out a live
                // handle forwards the error.
                if (get() != disposed) {
                    Releasable previous = (Releasable) getAndSet(disposed);
                    if (previous != disposed) {
                        try {
                            ((CompletionObserver) this.parent).onError(error);
                        } finally {
                            if (previous != null) {
                                previous.dispose();
                            }
                        }
                        return;
                    }
                }
                // An error that arrives after termination cannot reach the parent, so it goes to
                // ErrorSink.
                ErrorSink.report(e);
                return;
            case 1:
                InnerObserver innerObserver = (InnerObserver) this.parent;
                innerObserver.disposables.remove(this);
                innerObserver.onError(e);
                return;
            case 2:
                CombineSubscriber combineSubscriber = (CombineSubscriber) this.parent;
                CompositeDisposable combineDisposables = combineSubscriber.disposables;
                combineDisposables.remove(this);
                // If addThrowable returns false, the error goes to ErrorSink without touching
                // upstream or the counters.
                if (combineSubscriber.errors.addThrowable(e)) {
                    // On an accepted error, this stops upstream and every sibling inner source,
                    // then drains if no other thread holds the counter.
                    combineSubscriber.upstream.cancel();
                    combineDisposables.dispose();
                    combineSubscriber.active.decrementAndGet();
                    if (combineSubscriber.getAndIncrement() == 0) {
                        combineSubscriber.drain();
                        return;
                    }
                    return;
                }
                ErrorSink.report(e);
                return;
            default:
                MergingSubscriber mergingSubscriber = (MergingSubscriber) this.parent;
                CompositeDisposable mergingDisposables = mergingSubscriber.disposables;
                mergingDisposables.remove(this);
                if (mergingSubscriber.errors.addThrowable(e)) {
                    // With delayErrors, upstream and the other inner sources keep running, and the
                    // error stays collected in errors.
                    if (!mergingSubscriber.delayErrors) {
                        mergingSubscriber.upstream.dispose();
                        mergingDisposables.dispose();
                    }
                    mergingSubscriber.active.decrementAndGet();
                    if (mergingSubscriber.getAndIncrement() == 0) {
                        mergingSubscriber.drain();
                        return;
                    }
                    return;
                }
                ErrorSink.report(e);
                return;
        }
    }

    @Override
    public void onSubscribe(Releasable d) {
        switch (this.kind) {
            case 0:
                DisposalState.setOnce(this, d);
                return;
            case 1:
                DisposalState.setOnce(this, d);
                return;
            case 2:
                DisposalState.setOnce(this, d);
                return;
            default:
                DisposalState.setOnce(this, d);
                return;
        }
    }

    @Override
    public void onSuccess(Object t) {
        switch (this.kind) {
            case 2:
                // Kind 2: one inner source produced its single value.
                CombineSubscriber combineSubscriber = (CombineSubscriber) this.parent;
                combineSubscriber.disposables.remove(this);
                // Fast path under the counter: emit directly when downstream has outstanding
                // requests, otherwise buffer.
                if (combineSubscriber.get() == 0 && combineSubscriber.compareAndSet(0, 1)) {
                    // active is decremented before emitting, so empty is true when this was the
                    // last active source.
                    boolean empty = combineSubscriber.active.decrementAndGet() == 0;
                    if (combineSubscriber.requested.get() != 0L) {
                        combineSubscriber.downstream.onNext(t);
                        io.reactivex.rxjava3.operators.SpscLinkedArrayQueue queue = (io.reactivex.rxjava3.operators.SpscLinkedArrayQueue) combineSubscriber.queue.get();
                        // Last source done and nothing buffered: downstream is finished with
                        // whatever errors were collected.
                        if (empty && (queue == null || queue.isEmpty())) {
                            combineSubscriber.errors.terminateDownstream(combineSubscriber.downstream);
                            return;
                        }
                        // One request is used up per emitted value; for example, 5 outstanding
                        // becomes 4.
                        MathAndXmlUtils.getAndSubtractClamped(combineSubscriber.requested, 1L);
                        // Unless limit is Integer.MAX_VALUE, each inner value delivered this way
                        // requests one more item from upstream.
                        if (combineSubscriber.limit != Integer.MAX_VALUE) {
                            combineSubscriber.upstream.request(1L);
                        }
                    } else {
                        io.reactivex.rxjava3.operators.SpscLinkedArrayQueue orCreateQueue = combineSubscriber.getOrCreateQueue();
                        // io.reactivex.rxjava3.operators.SpscLinkedArrayQueue takes a single producer, so concurrent offers from several
                        // inner sources are serialized by locking the queue.
                        synchronized (orCreateQueue) {
                            orCreateQueue.offer(t);
                        }
                    }
                    // Releases the counter. A non-zero result means signals arrived meanwhile, so
                    // drain must run.
                    if (combineSubscriber.decrementAndGet() == 0) {
                        return;
                    }
                } else {
                    // Slow path: buffer the value, count the source as finished, and drain only if
                    // no other thread holds the counter.
                    io.reactivex.rxjava3.operators.SpscLinkedArrayQueue pendingQueue = combineSubscriber.getOrCreateQueue();
                    synchronized (pendingQueue) {
                        pendingQueue.offer(t);
                    }
                    combineSubscriber.active.decrementAndGet();
                    if (combineSubscriber.getAndIncrement() != 0) {
                        return;
                    }
                }
                combineSubscriber.drain();
                return;
            default:
                // Default branch: emits without checking outstanding requests.
                MergingSubscriber mergingSubscriber = (MergingSubscriber) this.parent;
                mergingSubscriber.disposables.remove(this);
                if (mergingSubscriber.get() == 0 && mergingSubscriber.compareAndSet(0, 1)) {
                    // The value is emitted before active is decremented, so downstream sees it
                    // before any termination.
                    mergingSubscriber.downstream.onNext(t);
                    boolean drained = mergingSubscriber.active.decrementAndGet() == 0;
                    io.reactivex.rxjava3.operators.SpscLinkedArrayQueue currentQueue = (io.reactivex.rxjava3.operators.SpscLinkedArrayQueue) mergingSubscriber.queue.get();
                    if (drained && (currentQueue == null || currentQueue.isEmpty())) {
                        mergingSubscriber.errors.tryTerminateConsumer(mergingSubscriber.downstream);
                        return;
                    } else if (mergingSubscriber.decrementAndGet() == 0) {
                        return;
                    }
                } else {
                    AtomicReference atomicReference = mergingSubscriber.queue;
                    io.reactivex.rxjava3.operators.SpscLinkedArrayQueue spscQueue = (io.reactivex.rxjava3.operators.SpscLinkedArrayQueue) atomicReference.get();
                    if (spscQueue == null) {
                        // install a new queue unless another thread got there first
                        spscQueue = new io.reactivex.rxjava3.operators.SpscLinkedArrayQueue(StreamDefaults.bufferSize());
                        boolean installed = false;
                        // Retries while the reference is still null. If another thread installs a
                        // queue first, the loop ends with installed false and that thread's queue
                        // is used.
                        do {
                            if (atomicReference.compareAndSet(null, spscQueue)) {
                                installed = true;
                                break;
                            }
                        } while (atomicReference.get() == null);
                        if (!installed) {
                            spscQueue = (io.reactivex.rxjava3.operators.SpscLinkedArrayQueue) atomicReference.get();
                        }
                    }
                    // Locked for the same reason as the combine branch's offers.
                    synchronized (spscQueue) {
                        spscQueue.offer(t);
                    }
                    mergingSubscriber.active.decrementAndGet();
                    if (mergingSubscriber.getAndIncrement() != 0) {
                        return;
                    }
                }
                mergingSubscriber.drain();
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Kind 0 wraps AtomicReference's text, which shows the held handle, in the class
                // name and braces.
                return Utils.concat4(InnerCallbackObserver.class.getSimpleName(), "{", super.toString(), "}");
            default:
                return super.toString();
        }
    }
}
