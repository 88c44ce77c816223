/*
 * Observable source with two behaviours, picked by which constructor built it. Kind 0 gets initial
 * state from a Supplier, then calls the Combiner with the state and a GeneratorEmitter in a loop
 * until the emitter is terminated or cancelled, and disposes the last state on every exit. The
 * other kind takes an iterator from an Iterable and, if it has elements, subscribes the wrapped
 * source through a ZipIterableObserver that pairs items using the Combiner.
 */
package com.cyletec;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.Iterator;
import java.util.Objects;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Supplier;

public final class GenerateFlowable extends ObservableBase {
    public final int kind;
    public final Object source;
    public final Combiner generator;
    public final Object secondary;

    public GenerateFlowable(final ObservableBase source, final Iterable secondary, final Combiner combiner) {
        this.kind = 1;
        super();
        this.source = source;
        this.secondary = secondary;
        this.generator = combiner;
    }

    public GenerateFlowable(final Supplier supplier, final Combiner combiner, final StateConsumer disposer) {
        this.kind = 0;
        super();
        this.source = supplier;
        this.generator = combiner;
        this.secondary = disposer;
    }

    // kind 0 generates values from a supplied state; otherwise the source is zipped with an iterable
    @Override
    public final void subscribeActual(final Observer observer3) {
        switch (this.kind) {
            case 0: {
                final Object initialValue;
                try {
                    initialValue = ((Supplier) this.source).get();
                } catch (final Throwable t) {
                    // A failing supplier ends the subscription with onError before any emitter
                    // exists, so there is no state to dispose.
                    Exceptions.throwIfFatal(t);
                    NoOpDisposable.error(t, observer3);
                    return;
                }
                final Combiner generator = this.generator;
                final GeneratorEmitter emitter = new GeneratorEmitter(observer3, generator, (StateConsumer) this.secondary, initialValue);
                observer3.onSubscribe(emitter);
                Object state = emitter.state;
                // The observer may dispose during onSubscribe; the initial state is then disposed
                // without the generator ever being called.
                if (emitter.cancelled) {
                    emitter.state = null;
                    emitter.disposeState(state);
                    return;
                }
                do {
                    if (emitter.cancelled) {
                        emitter.state = null;
                        emitter.disposeState(state);
                        return;
                    }
                    emitter.hasNext = false;
                    try {
                        state = generator.apply(state, emitter);
                    } catch (final Throwable t) {
                        // On a throw, state still holds the value passed into the failing call,
                        // and that value is disposed after the error is signalled.
                        Exceptions.throwIfFatal(t);
                        emitter.state = null;
                        emitter.cancelled = true;
                        emitter.onError(t);
                        emitter.disposeState(state);
                        return;
                    }
                } while (!emitter.terminated);
                // On normal termination the emitter is marked cancelled and its state reference is
                // cleared before disposal, so each path disposes the state once.
                emitter.cancelled = true;
                emitter.state = null;
                emitter.disposeState(state);
                return;
            }
            default: {
                final Iterator iterator;
                final boolean hasNext;
                try {
                    iterator = ((Iterable) this.secondary).iterator();
                    // A null iterator, or a throw from iterator() or hasNext(), reaches the
                    // observer as onError, and the source is not subscribed.
                    Objects.requireNonNull(iterator, "The iterator returned by other is null");
                    hasNext = iterator.hasNext();
                } catch (final Throwable t) {
                    Exceptions.throwIfFatal(t);
                    NoOpDisposable.error(t, observer3);
                    return;
                }
                // An empty iterable completes the observer at once, and the source is never
                // subscribed.
                if (!hasNext) {
                    NoOpDisposable.complete(observer3);
                } else {
                    ((ObservableBase) this.source).subscribe(new ZipIterableObserver(observer3, iterator, this.generator));
                }
                return;
            }
        }
    }
}
