/*
 * Subclass of am8 that passes its continuation and context straight through and answers false from
 * D for every Throwable.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class NeverRetry extends am8 {
    @Override
    public final boolean D(Throwable th) {
        return false;
    }

    public NeverRetry(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
}
