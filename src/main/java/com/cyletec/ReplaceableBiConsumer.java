/*
 * BiConsumer whose target lives in the atomic reference itself, so it can be swapped at any time.
 * accept forwards the value and error to the current target, or drops them when none is set.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

public final class ReplaceableBiConsumer extends AtomicReference implements BiConsumer {
    @Override
    public final void accept(Object value, Object error) {
        Throwable throwable = (Throwable) error;
        BiConsumer downstream = (BiConsumer) get();
        if (downstream != null) {
            downstream.accept(value, throwable);
        }
    }
}
