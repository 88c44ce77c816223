/*
 * Relays stream events to a downstream observer and places the upstream subscription in slot 0 of
 * a shared disposable container. Completion or an error disposes that container before the event
 * is forwarded.
 */
package com.cyletec;

public final class DisposingObserver implements EventObserver {
    public final DownstreamObserver downstream;
    public final DisposableSlots composite;
    public StreamDisposable subscription;
    public volatile boolean done;
    public boolean emitting;

    public DisposingObserver(DownstreamObserver downstream, DisposableSlots composite) {
        this.downstream = downstream;
        this.composite = composite;
    }

    @Override
    public final void onComplete() {
        composite.dispose();
        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        composite.dispose();
        downstream.onError(error);
    }

    @Override
    public final void onNext(Object value) {
        // Values pass through only once done is set. The first such value sets emitting, and after
        // that every value is forwarded without checking done again.
        if (emitting) {
            downstream.onNext(value);
            return;
        }
        if (done) {
            emitting = true;
            downstream.onNext(value);
        }
    }

    @Override
    public final void onSubscribe(StreamDisposable subscription) {
        // The subscription is stored and placed in slot 0 only when DisposableChecks.validate
        // accepts the new subscription against the current one.
        if (DisposableChecks.validate(this.subscription, subscription)) {
            this.subscription = subscription;
            composite.setSlot(0, subscription);
        }
    }
}
