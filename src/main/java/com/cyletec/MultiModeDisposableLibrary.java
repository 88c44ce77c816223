package com.cyletec;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The library half of MultiModeDisposable (its modes 1 and 2, the inner observers of an rx merge of
 * observables and of completables, and mode 3, the inner observer of an rx flat-map of maybes built
 * only by SwitchMapSubscriber, a copy of that operator outside the app), moved out of it as it stands;
 * nothing in the app builds these modes, so this file stays out of the build.
 */
final class MultiModeDisposableLibrary extends AtomicReference implements ResultConsumer, Disposable, CompletableObserver, SingleResultObserver {
    public final int mode;
    public final Object listener;

    MultiModeDisposableLibrary(AtomicInteger atomicInteger, int i) {
        this.mode = i;
        this.listener = atomicInteger;
    }

    @Override
    public void onComplete() {
        int i = this.mode;
        Object obj = this.listener;
        switch (i) {
            case 1:
                ForwardingObserver forwardingObserver = (ForwardingObserver) obj;
                forwardingObserver.disposables.remove(this);
                forwardingObserver.onComplete();
                return;
            case 2:
                ForwardingCompletable forwardingCompletable = (ForwardingCompletable) obj;
                forwardingCompletable.disposables.remove(this);
                forwardingCompletable.onComplete();
                return;
            default:
                MergingObserver subscriber = (MergingObserver) obj;
                subscriber.disposables.remove(this);
                subscriber.active.decrementAndGet();
                if (subscriber.getAndIncrement() == 0) {
                    subscriber.drain();
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        int i = this.mode;
        Object obj = this.listener;
        switch (i) {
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
                // If the error is not accepted, the counters and drain are left untouched and the
                // error goes to the global handler.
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
                RxJavaPlugins.onError(th);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        int i = this.mode;
        Object obj2 = this.listener;
        switch (i) {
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
}
