/*
 * Inner subscriber of a flat-map operator: it receives the values of one inner source and hands
 * them to the shared parent, which merges all inners downstream. A value goes straight downstream
 * when this thread wins the parent's work counter and downstream has demand; otherwise it is
 * queued, in a lazily made queue or in the fused subscription itself, and left for the parent's
 * drain. Upstream demand is replenished in batches through requestMore. On error the parent
 * cancels its upstream and disposes every inner.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;

public final class FlatMapInnerSubscriber extends AtomicReference implements FlowSubscriber, Disposable {
    public final FlatMapSubscriber parent;
    public final int prefetch;
    public final long index;
    public final int limit;

    /**
     * Stays null until a value must be buffered or fusion hands over the subscription as the
     * queue.
     */
    public volatile SimpleQueue queue;

    public volatile boolean done;

    public int fusionMode;

    /**
     * Items consumed since the last request upstream; requestMore resets it to 0 when it reaches
     * limit.
     */
    public long produced;

    public FlatMapInnerSubscriber(FlatMapSubscriber parent, int prefetch, long index) {
        this.index = index;
        this.parent = parent;
        this.prefetch = prefetch;
        // With prefetch 128, limit is 32, so 32 consumed items trigger one request for 32.
        this.limit = prefetch >> 2;
    }

    @Override
    public final void onSubscribe(DemandSubscription s) {
        // setOnce stores the subscription only while none is set; if one already is, it returns
        // false and nothing else runs.
        if (SubscriptionHelper.setOnce(this, s)) {

            if (s instanceof FusedSubscription) {
                FusedSubscription qs = (FusedSubscription) s;

                int m = qs.requestFusion(7);

                // Mode 1: the subscription serves as an already completed queue
                if (m == 1) {

                    fusionMode = m;
                    queue = qs;

                    // A synchronous queue already holds every item, so done is set at once and the
                    // drain polls until it is empty.
                    done = true;

                    parent.drain();
                    return;
                }

                // Mode 2: the subscription serves as the queue, values are signalled via onNext
                if (m == 2) {
                    fusionMode = m;
                    queue = qs;

                }

            }

            // Reached with no fusion or in mode 2; mode 1 returned above and requests nothing.
            s.request(prefetch);
        }
    }

    @Override
    public final void onNext(Object t) {

        // In mode 2 the value already sits in the fused queue, so onNext only signals the drain.
        if (fusionMode == 2) {
            parent.drain();
            return;
        }

        FlatMapSubscriber p = parent;

        // Moving the parent's counter from 0 to 1 gives this thread sole right to emit; a failed
        // attempt falls to the queueing path.
        if (p.get() == 0 && p.compareAndSet(0, 1)) {

            long r = p.requested.get();

            SimpleQueue q = queue;

            // A direct emit is allowed only with demand and nothing queued for this inner, so
            // earlier items are never overtaken.
            if (r != 0L && (q == null || q.isEmpty())) {
                p.downstream.onNext(t);

                // Long.MAX_VALUE means unbounded demand, which is never counted down.
                if (r != Long.MAX_VALUE) {
                    p.requested.decrementAndGet();
                }

                requestMore(1);
            } else {
                if (q == null) {
                    q = new io.reactivex.rxjava3.operators.SpscLinkedArrayQueue(p.prefetch);
                    queue = q;
                }

                if (!q.offer(t)) {
                    p.onError(new BackpressureException());
                }
            }

            // A non-zero result means other work arrived while emitting, so the drain loop runs to
            // handle it.
            if (p.decrementAndGet() == 0) {
                return;
            }
        } else {
            SimpleQueue q = queue;

            if (q == null) {
                q = new io.reactivex.rxjava3.operators.SpscLinkedArrayQueue(p.prefetch);
                queue = q;
            }

            if (!q.offer(t)) {
                p.onError(new BackpressureException());
                return;
            }

            // A counter that was already above 0 means another thread is draining and will see
            // this increment and the queued value.
            if (p.getAndIncrement() != 0) {
                return;
            }
        }

        p.drainLoop();
    }

    @Override
    public final void onError(Throwable t) {

        // Only this inner is marked cancelled; its own source has already ended with the error.
        lazySet(SubscriptionHelper.CANCELLED);

        FlatMapSubscriber p = parent;

        // The rest runs only if the parent accepts the error. Then the main upstream is cancelled
        // and every inner is disposed, after the terminated array has been swapped in. An error
        // the parent rejects goes to the global handler.
        if (p.errors.addThrowable(t)) {
            done = true;

            p.upstream.cancel();

            FlatMapInnerSubscriber[] a = (FlatMapInnerSubscriber[]) p.subscribers.getAndSet(FlatMapSubscriber.TERMINATED_SUBSCRIBERS);
            for (FlatMapInnerSubscriber inner : a) {
                inner.dispose();
            }

            p.drain();
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public final void onComplete() {
        // The parent's drain sees done and, once the queue is empty, treats this inner as
        // finished.
        done = true;
        parent.drain();
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    public final void requestMore(long n) {
        // In mode 1 nothing is requested, since the synchronous queue was full from the start.
        // Example: limit 32, produced 31, n 1 gives 32, so 32 is requested and produced goes back
        // to 0.
        if (fusionMode != 1) {
            long p = produced + n;
            if (p >= limit) {
                produced = 0L;
                ((DemandSubscription) get()).request(p);
            } else {
                produced = p;
            }
        }
    }
}
