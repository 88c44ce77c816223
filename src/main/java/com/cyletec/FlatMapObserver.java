/*
 * Maps each queued upstream item to an inner maybe or single source and runs those sources
 * strictly one at a time, passing each inner result downstream in item order. Items arrive in the
 * queue inherited from DrainSubscriber, and drain is a serialized loop that polls one item,
 * subscribes the single reused inner observer, then waits until the result sits in item with state
 * 2. The state field and item are shared between this loop and the inner observer, and finishMode
 * decides whether a recorded error stops the loop at once or only between inner sources.
 */
package com.cyletec;
import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapObserver extends DrainSubscriber {
    // 0: items are mapped to maybe sources, otherwise to single sources
    public final int kind;
    public final ItemObserver downstream;
    public final ValueTransform mapper;

    /**
     * Holds one SwitchObserver that is resubscribed for every inner source; drain and cancel cast
     * it back to that type.
     */
    public final AtomicReference innerObserver;

    public Object item;
    // 0: ready for the next source, 1: inner source running, 2: inner result waiting in item
    public volatile int state;

    public FlatMapObserver(int prefetch, int kind, FinishMode finishMode, ValueTransform mapper, ItemObserver actual) {
        super(prefetch, finishMode);
        this.kind = kind;
        this.downstream = actual;
        this.mapper = mapper;
        // kind 1 builds its observer with 4, every other kind with 3.
        if (kind == 1) { innerObserver = new SwitchObserver(this, 4); }
        else { innerObserver = new SwitchObserver(this, 3); }
    }

    @Override
    public final void start() {
        // Both branches just give this object to the downstream as its subscription.
        switch (kind) {
        case 0: {
            downstream.onSubscribe(this);
            break;
        }
        default: {
            downstream.onSubscribe(this);
            break;
        }
        }
    }

    @Override
    public final void clear() {
        // Drops a stored inner result so it can no longer be emitted.
        switch (kind) {
        case 0: {
            item = null;
            break;
        }
        default: {
            item = null;
            break;
        }
        }
    }

    @Override
    public final void cancel() {
        // Disposes only the inner observer; the cancelled flag and upstream are not touched here.
        AtomicReference observer = innerObserver;
        switch (kind) {
        case 0: {
            SwitchObserver inner = (SwitchObserver) observer;
            DisposeHelper.dispose(inner);
            break;
        }
        default: {
            SwitchObserver inner = (SwitchObserver) observer;
            DisposeHelper.dispose(inner);
            break;
        }
        }
    }

    @Override
    public final void drain() {
        switch (kind) {
        case 0 -> {
            // Only the caller that moves the counter from 0 runs the loop; others just increment
            // and return. Example: a second drain during the loop makes it 2, so addAndGet(-1)
            // leaves 1 and the loop runs again before reaching 0.
            if (getAndIncrement() != 0) { return; }
            ItemObserver observer = downstream;
            FinishMode mode = finishMode;
            PollableQueue queue = this.queue;
            ErrorCollector errors = this.errors;
            int missed = 1;
            while (true) {
                // Once cancelled, each pass drops queued items and any stored result, so nothing
                // further reaches the downstream.
                if (cancelled) {
                    queue.clear();
                    item = null;
                } else {
                    int currentState = state;
                    // IMMEDIATE ends on a recorded error even mid-inner-source; BOUNDARY waits for
                    // state 0, so a running or stored inner result is delivered first; any other
                    // mode keeps going.
                    if (errors.get() != null && (mode == FinishMode.IMMEDIATE || mode == FinishMode.BOUNDARY && currentState == 0)) {
                        queue.clear();
                        item = null;
                        errors.tryTerminate(observer);
                        return;
                    }
                    if (currentState == 0) {
                        // done is read before polling, so a true done followed by an empty poll
                        // means the queue is finished.
                        boolean done = eagerComplete;
                        Object value;
                        try {
                            value = queue.poll();
                        } catch (Throwable caughtError) {
                            // Fatal errors are rethrown; any other poll failure cancels the loop,
                            // disposes upstream and reports the error at once.
                            Exceptions.throwIfFatal(caughtError);
                            cancelled = true;
                            upstream.dispose();
                            errors.tryAddError(caughtError);
                            errors.tryTerminate(observer);
                            return;
                        }
                        // A null from poll means empty, so the queue cannot carry null items.
                        boolean empty = value == null;
                        if (done && empty) {
                            errors.tryTerminate(observer);
                            return;
                        }
                        if (!empty) {
                            MaybeValueSource source;
                            try {
                                Object mapped = mapper.apply(value);
                                Objects.requireNonNull(mapped, "The mapper returned a null MaybeSource");
                                source = (MaybeValueSource) mapped;
                            } catch (Throwable caughtError) {
                                Exceptions.throwIfFatal(caughtError);
                                upstream.dispose();
                                queue.clear();
                                errors.tryAddError(caughtError);
                                errors.tryTerminate(observer);
                                return;
                            }
                            // Set before subscribing, so an inner source that answers during
                            // subscribe already finds state 1.
                            state = 1;
                            SwitchObserver inner = (SwitchObserver) innerObserver;
                            ((MaybeValue) source).subscribe(inner);
                        }
                    } else if (currentState == 2) {
                        // The result is emitted and state reset to 0, then continue polls the next
                        // item without touching the missed count.
                        Object result = item;
                        item = null;
                        observer.onNext(result);
                        state = 0;
                        continue;
                    }
                }
                // Also reached while state is 1: the loop waits on the inner source and exits once
                // no drain request was missed.
                missed = addAndGet(-missed);
                if (missed == 0) { return; }
            }
        }
        // Same loop as case 0, except mapped values must be single sources.
        default -> {
            if (getAndIncrement() != 0) { return; }
            ItemObserver observer = downstream;
            FinishMode mode = finishMode;
            PollableQueue queue = this.queue;
            ErrorCollector errors = this.errors;
            int missed = 1;
            while (true) {
                if (cancelled) {
                    queue.clear();
                    item = null;
                } else {
                    int currentState = state;
                    if (errors.get() != null && (mode == FinishMode.IMMEDIATE || mode == FinishMode.BOUNDARY && currentState == 0)) {
                        queue.clear();
                        item = null;
                        errors.tryTerminate(observer);
                        return;
                    }
                    if (currentState == 0) {
                        boolean done = eagerComplete;
                        Object value;
                        try {
                            value = queue.poll();
                        } catch (Throwable caughtError) {
                            Exceptions.throwIfFatal(caughtError);
                            cancelled = true;
                            upstream.dispose();
                            errors.tryAddError(caughtError);
                            errors.tryTerminate(observer);
                            return;
                        }
                        boolean empty = value == null;
                        if (done && empty) {
                            errors.tryTerminate(observer);
                            return;
                        }
                        if (!empty) {
                            SingleValueSource source;
                            try {
                                Object mapped = mapper.apply(value);
                                Objects.requireNonNull(mapped, "The mapper returned a null SingleSource");
                                source = (SingleValueSource) mapped;
                            } catch (Throwable caughtError) {
                                Exceptions.throwIfFatal(caughtError);
                                upstream.dispose();
                                queue.clear();
                                errors.tryAddError(caughtError);
                                errors.tryTerminate(observer);
                                return;
                            }
                            state = 1;
                            SwitchObserver inner = (SwitchObserver) innerObserver;
                            ((SingleValue) source).subscribe(inner);
                        }
                    } else if (currentState == 2) {
                        Object result = item;
                        item = null;
                        observer.onNext(result);
                        state = 0;
                        continue;
                    }
                }
                missed = addAndGet(-missed);
                if (missed == 0) { return; }
            }
        }
        }
    }
}
