/*
 * Receives the second value of a zip through the MaybeObserver callbacks and combines it with the
 * earlier value, which must already be in first when onSuccess arrives. Errors and completion pass
 * straight to downstream.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.MaybeObserver;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * Applies the zipper to the stored first value and the incoming success value and forwards the
 * result downstream.
 */
public final class ZipSingleObserver extends AtomicReference<Disposable> implements MaybeObserver {

    public Object first;
    public final MaybeObserver downstream;

    public final ZipFunction zipper;

    public ZipSingleObserver(MaybeObserver observer, ZipFunction zipper) {
        downstream = observer;
        this.zipper = zipper;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce accepts only the first disposable; a later one is disposed.
        DisposableHelper.setOnce(this, disposable);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSuccess(Object value) {
        MaybeObserver tempDownstream = downstream;
        Object valueFirst = this.first;
        // Cleared before the zipper runs so this observer doesn't keep holding the value.
        this.first = null;
        Object result;
        try {
            result = zipper.apply(valueFirst, value);
            // A null from the zipper becomes a NullPointerException, which the catch passes to
            // throwIfFatal and then to onError.
            Objects.requireNonNull(result, "The resultSelector returned a null value");
        } catch (Throwable ex) {
            ErrorUtils.throwIfFatal(ex);
            tempDownstream.onError(ex);
            return;
        }

        // This call is outside the try, so an exception thrown by downstream's onSuccess isn't
        // turned into onError.
        tempDownstream.onSuccess(result);
    }

    @Override
    public final void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }
}
