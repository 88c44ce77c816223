/*
 * Inner observer of a merging operator: it subscribes to one source and hands items to a shared
 * parent that serialises delivery downstream. The parent's atomic counter works as a
 * work-in-progress flag. The thread that moves it from 0 emits directly, while other threads queue
 * their item and bump the counter so that the active drainer picks it up. Completion and errors
 * set done and ask the parent to drain. When the source supports fusion, its queue replaces this
 * observer's own buffer.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class InnerSubscriber extends AtomicReference<Disposable> implements Observer {
    /**
     * Set by terminal signals and read by the parent's drain loop on other threads, hence
     * volatile.
     */
    public volatile boolean done;

    /**
     * 0 means unfused. 1 (sync) or 2 (async) is copied from the requestFusion answer.
     */
    public int fusionMode;

    public final ParentSubscriber parent;

    /**
     * Created lazily on the first item that cannot be emitted directly, or set to the fused source
     * queue.
     */
    public volatile SimpleQueue queue;

    public InnerSubscriber(ParentSubscriber parentSubscriber) {
        this.parent = parentSubscriber;
    }

    @Override
    public final void onComplete() {
        this.done = true;
        this.parent.drain();
    }

    @Override
    public final void onError(Throwable throwable) {
        ParentSubscriber parent = this.parent;
        // An error the parent's collector rejects goes to the global handler. Otherwise, without delayErrors, the
        // whole parent is cancelled before draining.
        if (parent.errors.addThrowable(throwable)) {
            if (!parent.delayErrors) {
                parent.cancel();
            }
            this.done = true;
            parent.drain();
        } else {
            RxJavaPlugins.onError(throwable);
        }
    }

    @Override
    public final void onNext(Object obj) {
        ParentSubscriber parent = this.parent;
        if (this.fusionMode == 0) {
            // Fast path: with no drain in progress, the counter is claimed and the item emitted
            // directly. If no other signal arrived meanwhile, decrementing back to 0 ends the
            // work.
            if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
                parent.downstream.onNext(obj);
                if (parent.decrementAndGet() == 0) {
                    return;
                }
            } else {
                SimpleQueue pending = this.queue;
                if (pending == null) {
                    pending = new io.reactivex.rxjava3.operators.SpscLinkedArrayQueue(parent.bufferSize);
                    this.queue = pending;
                }
                pending.offer(obj);
                // A nonzero previous value means another thread is draining and will find the
                // queued item.
                if (parent.getAndIncrement() != 0) {
                    return;
                }
            }
            parent.drainLoop();
        } else {
            // In fused mode items stay in the source queue, and the parent polls them while
            // draining.
            parent.drain();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        FusedQueue fused;
        if (DisposableHelper.setOnce(this, disposable)) {
            if (disposable instanceof CompositeListener) {
                fused = (CompositeListener) disposable;
                // 7 asks for any fusion mode. Sync mode (1) means the queue already holds every
                // item, so the source counts as done at once.
                int mode = fused.requestFusion(7);
                if (mode != 1) {
                    if (mode == 2) {
                        this.fusionMode = mode;
                        this.queue = fused;
                    }
                    return;
                }
                this.fusionMode = mode;
                this.queue = fused;
                this.done = true;
                this.parent.drain();
            }
        }
    }
}
