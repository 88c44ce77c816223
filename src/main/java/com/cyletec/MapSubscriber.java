/*
 * Maps each item an Rx observer receives before passing it downstream, in two modes chosen by
 * kind: kind 0 forwards every mapped value, while any other kind treats the result as an Optional
 * and forwards only present values. onNext serves the normal push path. poll serves queue fusion,
 * pulling items from the upstream queue and mapping them on the consumer's thread.
 */
package com.cyletec;

import java.util.Objects;
import java.util.Optional;
import io.reactivex.rxjava3.core.Observer;

public final class MapSubscriber extends FusedObserverBase
{
    public final int kind;
    public final ValueTransform mapper;

    public MapSubscriber(final Observer observer3, final ValueTransform mapper, final int kind) {
        super(observer3);
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final void onNext(final Object value) {
        final ValueTransform mapper = this.mapper;
        final Observer downstream = this.downstream;
        switch (this.kind) {
            case 0: {
                if (!this.done) {
                    // In fused mode the items wait in the queue, so downstream gets a null signal
                    // and fetches the values itself through poll.
                    if (this.sourceMode != 0) {
                        downstream.onNext(null);
                    } else {
                        Object mapped;
                        // A throwing mapper or a null result ends the stream through fail instead
                        // of forwarding anything.
                        try {
                            mapped = mapper.apply(value);
                            Objects.requireNonNull(mapped, "The mapper function returned a null value.");
                        }
                        catch (Throwable t) {
                            this.fail(t);
                            return;
                        }
                        downstream.onNext(mapped);
                    }
                }
                return;
            }
            default: {
                if (!this.done) {
                    if (this.sourceMode != 0) {
                        downstream.onNext(null);
                    } else {
                        Optional optional;
                        try {
                            final Object mapped = mapper.apply(value);
                            Objects.requireNonNull(mapped, "The mapper returned a null Optional");
                            optional = (Optional) mapped;
                        }
                        catch (Throwable t) {
                            this.fail(t);
                            return;
                        }
                        // An empty Optional means the item is filtered out, so nothing is emitted
                        // for it.
                        if (optional.isPresent()) {
                            downstream.onNext(optional.get());
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object poll() {
        final ValueTransform mapper = this.mapper;
        switch (this.kind) {
            case 0: {
                Object result = null;
                final Object item = this.queue.poll();
                if (item != null) {
                    // Unlike onNext, mapper errors here propagate to the caller of poll.
                    result = mapper.apply(item);
                    Objects.requireNonNull(result, "The mapper function returned a null value.");
                }
                return result;
            }
            default: {
                Optional optional;
                // Keeps pulling until it gets a present Optional or the queue is empty, so one
                // poll may consume several items; for example, a queue [a, b] that maps to [empty,
                // x] returns x.
                do {
                    final Object item = this.queue.poll();
                    if (item == null) {
                        return null;
                    }
                    final Object mapped = mapper.apply(item);
                    Objects.requireNonNull(mapped, "The mapper returned a null Optional");
                    optional = (Optional) mapped;
                } while (!optional.isPresent());
                return optional.get();
            }
        }
    }
}
