/*
 * Buffers one source's events for a shared coordinator. Each value goes into a single-producer
 * single-consumer queue, completion or an error sets the done flag, and every event calls the
 * parent's drain so the parent can pull from the queue.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class BufferedSubscriber implements StreamObserver {
    public volatile boolean done;
    public Throwable error;
    public final AtomicReference subscription = new AtomicReference<>();
    public final DrainCoordinator parent;
    public final io.reactivex.rxjava3.operators.SpscLinkedArrayQueue queue;

    public BufferedSubscriber(DrainCoordinator parent, int i) {
        this.parent = parent;
        this.queue = new io.reactivex.rxjava3.operators.SpscLinkedArrayQueue(i);
    }

    @Override
    public final void onComplete() {
        this.done = true;
        this.parent.drain();
    }

    @Override
    public final void onError(Throwable th) {
        // The error is written before the volatile done flag, so a drain that sees done also sees
        // the error.
        this.error = th;
        this.done = true;
        this.parent.drain();
    }

    @Override
    public final void onNext(Object value) {
        this.queue.offer(value);
        this.parent.drain();
    }

    @Override
    public final void onSubscribe(DisposableRef disposable) {
        // setOnce keeps only the first disposable; a later one is disposed instead of replacing
        // it.
        DisposableHelper.setOnce(this.subscription, disposable);
    }
}
