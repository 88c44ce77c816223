/*
 * Bridges a (value, error) completion callback to an RxJava Observer: an error goes to onError, a
 * non-null value is passed on through the base class, and dispose also clears the shared
 * ReplaceableBiConsumer reference.
 */
package com.cyletec;

import java.util.function.BiConsumer;
import io.reactivex.rxjava3.core.Observer;

public final class CompletionObserver<T> extends ObserverBase<T> implements BiConsumer<T, Throwable> {
    public final ReplaceableBiConsumer reference;

    public CompletionObserver(Observer<? super T> observer, ReplaceableBiConsumer reference) {
        super(observer);
        this.reference = reference;
    }

    @Override
    public final void accept(T t, Throwable t2) {
        Observer<? super T> observe = this.a;
        // A non-null error wins even when a value is also present; if both are null, a
        // NullPointerException is reported as the error.
        if (t2 != null) {
            observe.onError(t2);
        } else if (t != null) {
            b(t);
        } else {
            observe.onError(new NullPointerException("The CompletionStage terminated with null."));
        }
    }

    @Override
    public final void dispose() {
        super.dispose();
        this.reference.set(null);
    }
}
