/*
 * Wraps a ResultSubscriber so that its onNext, onError and onComplete never run concurrently. The
 * done flag marks that some thread is currently emitting. A thread that arrives meanwhile stores
 * its signal in the lazily created DecodeJobFactory queue instead, and the emitting thread drains
 * that queue after its own onNext. terminated is set when a completion or error is accepted
 * directly, or when an error is queued. After that, values and completions are dropped and errors
 * go to RxJavaPlugins. request and cancel pass straight to the upstream subscription.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SerializedSubscriber implements FlowSubscriber, Subscription {
    public volatile boolean terminated;
    public final ResultSubscriber downstream;
    public boolean done;
    public DecodeJobFactory queue;
    public Subscription upstream;

    public SerializedSubscriber(ResultSubscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        if (this.terminated) {
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            // If nobody is emitting, this thread marks the stream terminated and completes
            // downstream outside the lock. If another thread is emitting, the completion is queued
            // for that thread to deliver.
            if (!this.done) {
                this.terminated = true;
                this.done = true;
            } else {
                DecodeJobFactory decodeJobFactory = this.queue;
                if (decodeJobFactory == null) {
                    decodeJobFactory = new DecodeJobFactory((byte) 0, 3);
                    this.queue = decodeJobFactory;
                }
                decodeJobFactory.add(NotificationLite.complete());
                return;
            }
        }
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        boolean reportOnly;
        if (this.terminated) {
            RxJavaPlugins.onError(error);
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                reportOnly = true;
            } else if (this.done) {
                this.terminated = true;
                DecodeJobFactory decodeJobFactory = this.queue;
                if (decodeJobFactory == null) {
                    decodeJobFactory = new DecodeJobFactory((byte) 0, 3);
                    this.queue = decodeJobFactory;
                }
                ((Object[]) decodeJobFactory.head)[0] = NotificationLite.error(error);
                return;
            } else {
                this.terminated = true;
                this.done = true;
                reportOnly = false;
            }
        }
        if (reportOnly) {
            RxJavaPlugins.onError(error);
        } else {
            this.downstream.onError(error);
        }
    }

    @Override
    public final void onNext(Object value) {
        if (this.terminated) {
            return;
        }
        // A null value cancels upstream and becomes an onError instead of reaching downstream.
        if (value == null) {
            this.upstream.cancel();
            onError(NullValueErrors.create("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            // Another emission is in progress, so the value is queued and this call returns.
            if (this.done) {
                DecodeJobFactory decodeJobFactory = this.queue;
                if (decodeJobFactory == null) {
                    decodeJobFactory = new DecodeJobFactory((byte) 0, 3);
                    this.queue = decodeJobFactory;
                }
                decodeJobFactory.add(NotificationLite.next(value));
                return;
            }
            // This thread becomes the emitter, and downstream.onNext runs outside the lock.
            this.done = true;
        }
        this.downstream.onNext(value);
        DecodeJobFactory decodeJobFactory2;
        // Drains signals queued during the emission, taking the whole queue on each pass. The loop
        // stops when accept returns true. done is reset only when the queue is found empty, which
        // lets a later caller emit again.
        do {
            synchronized (this) {
                decodeJobFactory2 = this.queue;
                if (decodeJobFactory2 == null) {
                    this.done = false;
                    return;
                }
                this.queue = null;
            }
        } while (!decodeJobFactory2.accept(this.downstream));
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // validate refuses a second subscription, so upstream is set once and downstream receives
        // this wrapper as its Subscription.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void request(long count) {
        this.upstream.request(count);
    }
}
