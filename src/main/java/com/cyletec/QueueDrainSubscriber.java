/*
 * Splits an upstream sequence into consecutive windows, each a Subject sent downstream as an item.
 * Every SENTINEL taken from the queue completes the current window and opens a new one, and every
 * other item goes to the current window. All signals pass through one queue and a drain loop
 * guarded by the inherited counter, so only one thread at a time emits. The windows counter holds
 * the upstream open while the outer sequence or any window is live.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The inherited int counts drain requests that are still pending.
 */
public final class QueueDrainSubscriber extends AtomicInteger implements Observer, Disposable, Runnable {
    /**
     * Marks a window boundary in the queue; equality is by reference.
     */
    public static final Object SENTINEL = new Object();
    public final int bufferSize;
    public final AtomicBoolean cancelled;
    public final Observer downstream;
    public volatile boolean done;
    public final AtomicReference upstream;
    public Subject window;
    public final InnerSubscriber windowSubscriber;
    /**
     * Starts at 1 for the outer sequence, gains 1 per opened window, and the upstream is disposed
     * only when it falls to 0.
     */
    public final AtomicInteger windows;
    public final CancelSignalHolder queue;
    public final ErrorCollector errors;

    public QueueDrainSubscriber(Observer observer3, int i) {
        this.downstream = observer3;
        this.bufferSize = i;
        this.windowSubscriber = new InnerSubscriber(this);
        this.upstream = new AtomicReference();
        this.windows = new AtomicInteger(1);
        this.queue = new CancelSignalHolder(26);
        this.errors = new ErrorCollector();
        this.cancelled = new AtomicBoolean();
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Gives up one window's share of the count; the last release disposes the upstream.
        if (this.windows.decrementAndGet() == 0) {
            DisposableHelper.dispose(this.upstream);
        }
    }

    public final void drain() {
        Observer observer3;
        boolean z;
        // Only the caller that moves the counter from 0 drains; others just add to it, and the
        // draining thread loops again for them.
        if (getAndIncrement() == 0) {
            Observer observer32 = this.downstream;
            CancelSignalHolder cancelSignalHolder = this.queue;
            ErrorCollector errorCollector = this.errors;
            int i = 1;
            while (this.windows.get() != 0) {
                Subject subject = this.window;
                boolean z2 = this.done;
                // Once done, a stored error takes priority over queued items: the queue is dropped
                // and the error goes to the open window and downstream.
                if (z2 && ((Throwable) errorCollector.get()) != null) {
                    cancelSignalHolder.clear();
                    Throwable d = Exceptions.d(errorCollector);
                    if (subject != null) {
                        this.window = null;
                        subject.onError(d);
                    }
                    observer32.onError(d);
                    return;
                }
                Object poll = cancelSignalHolder.poll();
                if (poll == null) {
                    observer3 = observer32;
                    z = true;
                } else {
                    observer3 = observer32;
                    z = false;
                }
                // Done with an empty queue ends everything: completion if no error was collected,
                // otherwise that error.
                if (z2 && z) {
                    Throwable d2 = Exceptions.d(errorCollector);
                    if (d2 == null) {
                        if (subject != null) {
                            this.window = null;
                            subject.onComplete();
                        }
                        observer3.onComplete();
                        return;
                    }
                    if (subject != null) {
                        this.window = null;
                        subject.onError(d2);
                    }
                    observer3.onError(d2);
                    return;
                }
                if (z) {
                    // Two signals arriving during a pass push the counter to 3, so subtracting 1
                    // leaves 2 and the loop runs again; the next empty pass subtracts 2 and exits.
                    i = addAndGet(-i);
                    if (i == 0) {
                        return;
                    }
                } else if (poll == SENTINEL) {
                    if (subject != null) {
                        this.window = null;
                        subject.onComplete();
                    }
                    if (!this.cancelled.get()) {
                        Subject c = Subject.c(this.bufferSize, this);
                        this.window = c;
                        // The new window counts toward keeping the upstream alive.
                        this.windows.getAndIncrement();
                        ObservableDispatchLibrary observableDispatch = new ObservableDispatchLibrary(c);
                        observer3.onNext(observableDispatch);
                        // When tryClaim returns true the new window is completed at once.
                        if (observableDispatch.tryClaim()) {
                            c.onComplete();
                        }
                    }
                    observer32 = observer3;
                } else {
                    // Plain items go to the window opened by the latest boundary; onSubscribe
                    // queues a boundary before any item can arrive.
                    subject.onNext(poll);
                    observer32 = observer3;
                }
            }
            // With no live windows left, queued items and the window reference are dropped.
            cancelSignalHolder.clear();
            this.window = null;
        }
    }

    public final void windowBoundary() {
        this.queue.offer(SENTINEL);
        drain();
    }

    @Override // com.cyletec.Disposable3
    public final void dispose() {
        // compareAndSet lets only the first dispose act and give up the outer sequence's count.
        if (this.cancelled.compareAndSet(false, true)) {
            this.windowSubscriber.dispose();
            if (this.windows.decrementAndGet() == 0) {
                DisposableHelper.dispose(this.upstream);
            }
        }
    }

    @Override // com.cyletec.Disposable3
    public final boolean isDisposed() {
        return this.cancelled.get();
    }

    @Override // com.cyletec.Observer3
    public final void onComplete() {
        // Stops boundary signals before the final drain.
        this.windowSubscriber.dispose();
        this.done = true;
        drain();
    }

    @Override // com.cyletec.Observer3
    public final void onError(Throwable th) {
        this.windowSubscriber.dispose();
        // done is set and drained only when addError returns true.
        if (this.errors.addError(th)) {
            this.done = true;
            drain();
        }
    }

    @Override // com.cyletec.Observer3
    public final void onNext(Object obj) {
        this.queue.offer(obj);
        drain();
    }

    @Override // com.cyletec.Observer3
    public final void onSubscribe(Disposable disposable3) {
        // The first window opens as soon as the upstream is set, before any item arrives.
        if (DisposableHelper.setOnce(this.upstream, disposable3)) {
            windowBoundary();
        }
    }
}
