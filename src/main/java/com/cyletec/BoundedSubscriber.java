/*
 * Emitter that forwards each non-null value downstream and then lowers its own outstanding request
 * count by one, stopping at zero.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class BoundedSubscriber extends FlowableEmitter {
    @Override
    public final void onNext(Object obj) {
        // Values arriving after disposal are dropped silently.
        if (this.disposable.isDisposed()) {
            return;
        }
        // Null values are turned into an error instead of being passed on.
        if (obj == null) {
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }
        // The value is delivered before the count is lowered, and it is delivered even when the
        // count is already zero.
        this.downstream.onNext(obj);
        long j;
        // decrement the outstanding request count unless it is already zero
        do {
            j = get();
        } while (j != 0 && !compareAndSet(j, j - 1));
    }

    public BoundedSubscriber(ResultSubscriber resultSubscriber) {
        super(resultSubscriber);
    }
}
