/*
 * Observer stage with two modes. Mode 0 runs a side-effect consumer on each item, and any other
 * mode drops items that fail a predicate. It supports both pushed items through onNext and fused
 * pulling through poll. When sourceMode is 0, items are handled in onNext. Otherwise, in filter
 * mode, onNext only signals downstream, and the consumer or predicate runs inside poll as items
 * are taken from the queue.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.Observer;

public final class MapOrFilterSubscriber extends FusedObserverBase {
    public final int mode;
    public final Object action;

    public MapOrFilterSubscriber(Observer observer, Object action, int mode) {
        super(observer);
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onNext(Object obj) {
        int mode = this.mode;
        Object action = this.action;
        Observer downstream = this.downstream;
        switch (mode) {
            case 0:
                // Mode 0 delivers the item before running the consumer, so a consumer failure is
                // reported through fail after the item has already gone downstream.
                downstream.onNext(obj);
                if (this.sourceMode == 0) {
                    try {
                        ((ItemConsumer) action).accept(obj);
                    } catch (Throwable e) {
                        fail(e);
                    }
                }
                return;
            default:
                if (this.sourceMode == 0) {
                    try {
                        if (!((Predicate) action).test(obj)) {
                            return;
                        }
                    } catch (Throwable e) {
                        fail(e);
                        return;
                    }
                    downstream.onNext(obj);
                } else {
                    // In fused mode the item is still in the queue; the null tells downstream to
                    // pull it through poll, where the predicate is applied.
                    downstream.onNext(null);
                }
                return;
        }
    }

    @Override
    public final Object poll() throws Throwable {
        int mode = this.mode;
        Object action = this.action;
        switch (mode) {
            case 0: {
                Object value = this.queue.poll();
                if (value != null) {
                    ((ItemConsumer) action).accept(value);
                }
                return value;
            }
            default: {
                Object value;
                // Skips rejected items and returns the first one that passes, or null once the
                // queue is empty. For example, with queue [1, 2, 3] and an even-number predicate,
                // poll discards 1 and returns 2.
                do {
                    value = this.queue.poll();
                } while (value != null && !((Predicate) action).test(value));
                return value;
            }
        }
    }
}
