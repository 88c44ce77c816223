/*
 * Subscriber that filters values with a Predicate when kind is 0, or maps them with a
 * ValueTransform for any other kind, before handing them downstream to actual. When sourceMode is
 * not 0 the values are pulled through poll instead, and onNext and tryOnNext forward only a null
 * signal. Errors thrown by the function in onNext and tryOnNext go to fail.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import java.util.Objects;

public final class MapFilterSubscriber extends FusedSubscriberBase {

    public final int kind;
    public final Object function;

    public MapFilterSubscriber(final Matcher2 actual, final Object function, final int kind) {
        super(actual);
        this.kind = kind;
        this.function = function;
    }

    @Override
    public boolean tryOnNext(Object value) {
        int kind = this.kind;
        Object fn = this.function;
        Matcher2 actual = this.actual;
        switch (kind) {
            default: {
                // Map branch: once done, values are dropped but still reported as handled.
                if (this.done) {
                    return true;
                } else if (this.sourceMode != 0) {
                    actual.tryOnNext(null);
                    return true;
                } else {
                    Object v;
                    try {
                        v = ((ValueTransform) fn).apply(value);
                        // A null result is turned into NullPointerException and routed to fail
                        // like any other thrown error.
                        Objects.requireNonNull(v, "The mapper function returned a null value.");
                    } catch (Throwable ex) {
                        fail(ex);
                        return true;
                    }
                    return actual.tryOnNext(v);
                }
            }
            case 0: {
                // Filter branch: the result is true only when the value passes and downstream
                // accepts it; a rejected value returns false so the caller can ask for a
                // replacement.
                if (this.done) {
                    return false;
                } else if (this.sourceMode != 0) {
                    return actual.tryOnNext(null);
                } else {
                    boolean b;
                    try {
                        b = ((Predicate) fn).test(value);
                    } catch (Throwable ex) {
                        fail(ex);
                        return true;
                    }
                    return b && actual.tryOnNext(value);
                }
            }
        }
    }

    @Override
    public void onNext(Object t) {
        int kind = this.kind;
        Object fn = this.function;
        switch (kind) {
            default: {
                if (this.done) {
                    return;
                }
                if (this.sourceMode != 0) {
                    this.actual.onNext(null);
                    return;
                }
                Object v;
                try {
                    v = ((ValueTransform) fn).apply(t);
                    Objects.requireNonNull(v, "The mapper function returned a null value.");
                } catch (Throwable ex) {
                    fail(ex);
                    return;
                }
                this.actual.onNext(v);
                break;
            }
            case 0: {
                // A rejected or refused value is replaced by requesting one more from the
                // subscription, so a dropped value does not use up a unit of requested demand.
                if (!tryOnNext(t)) {
                    this.subscription.request(1L);
                }
                break;
            }
        }
    }

    @Override
    public Object poll() {
        int kind = this.kind;
        Object fn = this.function;
        switch (kind) {
            default: {
                // Mapper exceptions propagate to the caller of poll rather than going to fail; a
                // null from the queue means it is empty and is returned as is.
                Object v = this.queue.poll();
                if (v != null) {
                    v = ((ValueTransform) fn).apply(v);
                    Objects.requireNonNull(v, "The mapper function returned a null value.");
                }
                return v;
            }
            case 0: {
                FusedQueue queue = this.queue;
                Predicate filter = (Predicate) fn;
                // Skips rejected values until one passes or the queue is empty; in sourceMode 2
                // each rejection requests one more item from the queue.
                while (true) {
                    Object v = queue.poll();
                    if (v == null)
                        return null;
                    if (filter.test(v))
                        return v;
                    if (this.sourceMode == 2) {
                        queue.request(1L);
                    }
                }
            }
        }
    }
}
