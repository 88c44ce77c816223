/*
 * Shares one upstream among many subscribers. The AtomicReference it extends holds the current pk6
 * array: onNext, onComplete and onError walk that array, while remove and dispose replace it by
 * compare-and-set. Two distinct empty arrays mark state by identity. EMPTY_SUBSCRIBERS means open
 * with nobody attached, and TERMINATED_SUBSCRIBERS means completed, failed or disposed. dispose
 * clears the shared current slot only if it still points here.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class PublishObserver extends AtomicReference implements mo6, Disposable {

    public final AtomicBoolean connected;

    public final AtomicReference current;

    public final AtomicReference upstream;
    public Throwable error;
    /**
     * Compared by identity only; it has length 0 just like EMPTY_SUBSCRIBERS, so length cannot
     * tell the two apart.
     */
    public static final pk6[] TERMINATED_SUBSCRIBERS = new pk6[0];
    public static final pk6[] EMPTY_SUBSCRIBERS = new pk6[0];

    public PublishObserver(AtomicReference atomicReference) {
        this.connected = new AtomicBoolean();
        this.current = atomicReference;
        this.upstream = new AtomicReference();
        lazySet(EMPTY_SUBSCRIBERS);
    }

    public final void remove(pk6 subscriber) {
        pk6[] subscribers;
        pk6[] updated;
        do {
            subscribers = (pk6[]) get();
            int length = subscribers.length;
            // An empty array, whether open or terminated, has nothing to remove.
            if (length == 0) {
                return;
            }
            int index = -1;
            for (int i = 0; i < length; i++) {
                if (subscribers[i] == subscriber) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            // Builds a copy without the match: [A, B, C] minus B copies A, then C, into [A, C]. A
            // lone subscriber goes back to the shared EMPTY_SUBSCRIBERS. The loop retries if
            // another thread changed the array meanwhile.
            if (length != 1) {
                updated = new pk6[length - 1];
                System.arraycopy(subscribers, 0, updated, 0, index);
                System.arraycopy(subscribers, index + 1, updated, index, length - index - 1);
            } else {
                updated = EMPTY_SUBSCRIBERS;
            }
        } while (!compareAndSet(subscribers, updated));
    }

    @Override
    public final void dispose() {
        getAndSet(TERMINATED_SUBSCRIBERS);
        AtomicReference atomicReference;
        do {
            atomicReference = this.current;
        } while (!atomicReference.compareAndSet(this, null) && atomicReference.get() == this);
        DisposableHelper.dispose(this.upstream);
    }

    @Override
    public final boolean isDisposed() {
        return get() == TERMINATED_SUBSCRIBERS;
    }

    @Override
    public final void onComplete() {
        this.upstream.lazySet(DisposableHelper.DISPOSED);
        // Swapping in the terminated array first means later onNext calls reach nobody and later
        // remove calls do nothing.
        for (pk6 subscriber : (pk6[]) getAndSet(TERMINATED_SUBSCRIBERS)) {
            subscriber.a.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        AtomicReference atomicReference = this.upstream;
        // Only the first terminal signal reaches subscribers; an error after completion or
        // disposal goes to tp5.c instead.
        if (atomicReference.get() != DisposableHelper.DISPOSED) {
            this.error = th;
            atomicReference.lazySet(DisposableHelper.DISPOSED);
            for (pk6 subscriber : (pk6[]) getAndSet(TERMINATED_SUBSCRIBERS)) {
                subscriber.a.onError(th);
            }
            return;
        }
        tp5.c(th);
    }

    @Override
    public final void onNext(Object obj) {
        for (pk6 subscriber : (pk6[]) get()) {
            subscriber.a.onNext(obj);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this.upstream, disposable);
    }
}
