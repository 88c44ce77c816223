/*
 * Writes outcomes into one shared AtomicReference. accept casts each value to ResultValue and sets
 * it, so any other type throws ClassCastException. test hands a Throwable, with the same
 * reference, to FileBackedCache.callStoreError and returns its boolean.
 */
package com.cyletec;

import com.cyletec.internal.FileBackedCache;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Assign result to {@code AtomicReference}.
 */
public final class ResultReferenceConsumer
        implements Interface, Function2 {

    public final AtomicReference resultReference;

    public ResultReferenceConsumer(AtomicReference resultReference) {
        this.resultReference = resultReference;
    }

    @Override
    public void accept(Object value) {
        resultReference.set((ResultValue)value);
    }

    @Override
    public boolean test(Object value) {
        return FileBackedCache.callStoreError(resultReference,
                (Throwable) value);
    }
}
