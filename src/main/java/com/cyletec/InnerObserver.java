/*
 * Observer for one inner source of a SwitchMapObserver, tagged with the request id it was created
 * for. Every event is checked against the parent's current unique id, so signals from a superseded
 * inner source are dropped, and its errors go to RxJavaPlugins. Items go into a queue read by the
 * parent's drain; onSubscribe sets that queue to either the fused upstream itself or a new
 * SpscLinkedArrayQueue.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class InnerObserver extends AtomicReference implements Observer {
    public final SwitchMapObserver parent;
    public final long requestId;
    public final int prefetch;
    public volatile boolean done;
    public volatile SimpleQueue queue;

    public InnerObserver(SwitchMapObserver observer, long id, int prefetch) {
        this.parent = observer;
        this.requestId = id;
        this.prefetch = prefetch;
    }

    @Override
    public final void onComplete() {
        if (requestId == parent.unique) {
            done = true;
            parent.drain();
        }
    }

    @Override
    public final void onError(Throwable t) {
        SwitchMapObserver parent = this.parent;
        if (requestId == parent.unique) {
            ErrorCollector errorCollector = parent.errors;
            // If the collector no longer accepts the error, it falls through to RxJavaPlugins.
            // Without delayErrors, the outer upstream is disposed and the parent marked done
            // before drain runs.
            if (Exceptions.addThrowable(errorCollector, t)) {
                if (!parent.delayErrors) {
                    parent.upstream.dispose();
                    parent.done = true;
                }
                done = true;
                parent.drain();
                return;
            }
        }
        RxJavaPlugins.onError(t);
    }

    @Override
    public final void onNext(Object t) {
        SimpleQueue currentQueue = queue;
        if (requestId == parent.unique && currentQueue != null) {
            // A null item is not queued but still triggers drain.
            if (t != null) {
                currentQueue.offer(t);
            }
            parent.drain();
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // setOnce stores d only when no disposable is held yet; otherwise no queue is set up.
        if (DisposableHelper.setOnce(this, d)) {
            if (d instanceof CompositeListener) {
                FusedQueue fused = (CompositeListener) d;
                int requestFusion = fused.requestFusion(7);
                // Mode 1 uses the upstream as the queue and sets done at once before draining;
                // mode 2 uses it as the queue and waits for later onNext calls; any other mode
                // gets a fresh queue sized by prefetch.
                if (requestFusion == 1) {
                    queue = fused;
                    done = true;
                    parent.drain();
                    return;
                } else if (requestFusion == 2) {
                    queue = fused;
                    return;
                }
            }
            queue = new io.reactivex.rxjava3.operators.SpscLinkedArrayQueue(prefetch);
        }
    }
}
