/*
 * Sample emitter that forwards the value it currently holds downstream, taking and clearing it
 * with getAndSet. A work-in-progress counter ensures that only one thread emits at a time.
 * Completion sets a done flag; the drain loop or onMainComplete then emits any leftover value
 * before signalling completion.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicInteger;

public final class LatestValueEmitter extends SampleEmitterBase {
    public volatile boolean done;
    public final AtomicInteger wip;

    public LatestValueEmitter(SerializedDownstream downstream, PlaceSubscribable source) {
        super(downstream, source);
        this.wip = new AtomicInteger();
    }

    @Override
    public final void drain() {
        if (this.wip.getAndIncrement() == 0) {
            while (true) {
                // done is read before the value is taken, so a value stored before completion is
                // still emitted ahead of onComplete.
                boolean isDone = this.done;
                Object andSet = getAndSet(null);
                if (andSet != null) {
                    this.downstream.onNext(andSet);
                }
                if (isDone) {
                    this.downstream.onComplete();
                    return;
                } else if (this.wip.decrementAndGet() == 0) {
                    return;
                }
            }
        }
    }

    @Override
    public final void onMainComplete() {
        this.done = true;
        if (this.wip.getAndIncrement() == 0) {
            Object andSet = getAndSet(null);
            if (andSet != null) {
                this.downstream.onNext(andSet);
            }
            this.downstream.onComplete();
        }
    }
}
