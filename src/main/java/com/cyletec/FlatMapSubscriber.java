/*
 * Relays items, errors and completion from upstream sources to a ResultSubscriber, and is itself
 * the subscription that subscriber uses. The Reactive Streams subscription is kept in this
 * object's AtomicReference, with requested holding demand made before it arrives, while upstream
 * holds the Disposable from a Completable or Maybe source. In mode 0, the first completion
 * subscribes the stored source once and only the next completion reaches downstream. onSuccess
 * maps an ActivityManager to a source through ExitReasonSource.historicalExitReasons and
 * subscribes to it unless already cancelled.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import io.reactivex.rxjava3.core.MaybeObserver;
import android.app.ActivityManager;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public final class FlatMapSubscriber extends AtomicReference implements FlowSubscriber, CompletableObserver, DemandSubscription, MaybeObserver {
    public final ResultSubscriber downstream;

    /**
     * Demand requested before the subscription arrives is added here; deferredSetOnce then passes
     * it on in one request.
     */
    public final AtomicLong requested;

    public Disposable upstream;

    // 0: subscribes the stored source on completion; 1: maps a success value to a source
    public final int mode;

    /**
     * In mode 0, the source to subscribe after the first completion; it is set to null when used,
     * so it runs only once.
     */
    public Object mapper;

    public FlatMapSubscriber(ResultSubscriber actual, ReactiveSource mapper) {
        this.mode = 0;
        super();
        this.downstream = actual;
        this.mapper = mapper;

        this.requested = new AtomicLong();
    }

    public FlatMapSubscriber(ResultSubscriber actual, FunctionalAdapter mapper) {
        this.mode = 1;
        super();
        this.downstream = actual;
        this.mapper = mapper;

        this.requested = new AtomicLong();
    }

    /**
     * deferredSetOnce stores s only if no subscription is set yet and then forwards any pending
     * demand from requested.
     */
    @Override
    public final void onSubscribe(DemandSubscription s) {
        switch (this.mode) {
            case 0: {
                SubscriptionHelper.deferredSetOnce(this, this.requested, s);

                break;
            }
            default:  SubscriptionHelper.deferredSetOnce(this, this.requested, s);
        }
    }


    @Override
    public final void onSubscribe(Disposable d) {
        switch (this.mode) {
            default:  if (DisposableValidator.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
            break;

            case 0: if (DisposableValidator.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
            break;
        }
    }

    @Override
    public final void request(long n) {
        switch (this.mode) {
            default:
                SubscriptionHelper.deferredRequest(this, this.requested, n);
                break;

            case 0:
                SubscriptionHelper.deferredRequest(this, this.requested, n);
                break;
        }
    }


    /**
     * Needs onSubscribe(Disposable) to have run first, since upstream is dereferenced; both the
     * Disposable and the stored subscription are cancelled.
     */
    @Override
    public final void cancel() {
        switch (this.mode) {
            case 0:
                this.upstream.dispose();
                SubscriptionHelper.cancel(this);
                break;

            default:
                this.upstream.dispose();
                SubscriptionHelper.cancel(this);
                break;
        }
    }


    @Override
    public final void onNext(Object t) {
        switch (this.mode) {
            case 0: {
                this.downstream.onNext(t);
                break;
            }
            default:  this.downstream.onNext(t);
        }
    }

    /**
     * Example in mode 0: the first source completes, mapper is non-null, so it is cleared and p is
     * subscribed; when p completes, mapper is null and downstream completes. Clearing before
     * subscribing means a p that completes synchronously ends the chain instead of subscribing
     * again.
     */
    @Override
    public final void onComplete() {
        int mode = this.mode;
        ResultSubscriber downstream = this.downstream;
        switch (mode) {
            case 0: {
                ReactiveSource p = (ReactiveSource) this.mapper;

                if (p == null) downstream.onComplete();
                else {
                    this.mapper = null;
                    p.subscribe(this);
                }
                break;
            }
            default:  downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable t) {
        switch (this.mode) {
            case 0: {
                this.downstream.onError(t);
                break;
            }
            default:  this.downstream.onError(t);
        }
    }


    @Override
    public void onSuccess(Object item) {
        ReactiveSource p;
        try {
            // A throwing mapper or a null result is sent downstream as an error.
            p = ExitReasonSource.historicalExitReasons((ActivityManager) item);

            Objects.requireNonNull(p, "The mapper returned a null Publisher");
        } catch (Throwable e) {
            // Fatal errors such as VirtualMachineError are rethrown here instead of going to
            // onError.
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
            this.downstream.onError(e);

            return;
        }

        // If cancel already ran, the stored subscription is CANCELLED and the mapped source is
        // never subscribed.
        if (get() != SubscriptionHelper.CANCELLED) p.subscribe(this);
    }

}
