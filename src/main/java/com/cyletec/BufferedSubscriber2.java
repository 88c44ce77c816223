/*
 * Groups upstream items into collections of bufferSize items and emits each full collection
 * downstream; a final partial collection is emitted on completion. It is both the upstream
 * subscriber and the subscription handed downstream, so downstream requests and cancels pass
 * through it. Buffer, index and done are plain fields, so signals must arrive one at a time, as
 * reactive streams require.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.Collection;
import java.util.Objects;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class BufferedSubscriber2 implements FlowSubscriber, Subscription {
    public final ResultSubscriber downstream;
    public boolean done;
    public int index;
    public Subscription upstream;
    public Collection buffer;
    public final int bufferSize;
    public final Supplier bufferSupplier;

    public BufferedSubscriber2(ResultSubscriber subscriber, int i, Supplier supplier2) {
        this.downstream = subscriber;
        this.bufferSize = i;
        this.bufferSupplier = supplier2;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        // done stops anything from being emitted after an error or a second completion.
        if (this.done) {
            return;
        }
        this.done = true;
        // The buffer is cleared before it is emitted, so the leftover group goes out once. For
        // example, 7 items with bufferSize 3 give [1,2,3] and [4,5,6] from onNext, then [7] here.
        Collection collection = this.buffer;
        this.buffer = null;
        ResultSubscriber subscriber = this.downstream;
        if (collection != null) {
            subscriber.onNext(collection);
        }
        subscriber.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            // A terminated stream cannot signal downstream again, so late errors go to the global
            // RxJava handler.
            RxJavaPlugins.onError(th);
            return;
        }
        this.buffer = null;
        this.done = true;
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        Collection collection = this.buffer;
        // A collection is obtained only when the first item of a new group arrives, so completion
        // never emits an empty buffer.
        if (collection == null) {
            try {
                Object supplied = this.bufferSupplier.get();
                Objects.requireNonNull(supplied, "The bufferSupplier returned a null buffer");
                collection = (Collection) supplied;
            } catch (Throwable th) {
                // Fatal errors are rethrown. Any other supplier failure cancels upstream and ends
                // downstream with that error.
                Exceptions.throwIfFatal(th);
                cancel();
                onError(th);
                return;
            }
            this.buffer = collection;
        }
        collection.add(obj);
        // index counts the items already in the current buffer. When it reaches bufferSize, the
        // buffer is emitted and both are reset, so the next item starts a new group.
        int i = this.index + 1;
        if (i == this.bufferSize) {
            this.index = 0;
            this.buffer = null;
            this.downstream.onNext(collection);
            return;
        }
        this.index = i;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // validate rejects a second subscription and keeps the first upstream.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void request(long j) {
        if (SubscriptionHelper.validate(j)) {
            // Each downstream item is one buffer, so requesting 2 buffers of size 3 asks upstream
            // for 6 items.
            this.upstream.request(MathAndXmlUtils.saturatedMultiply(j, this.bufferSize));
        }
    }
}
