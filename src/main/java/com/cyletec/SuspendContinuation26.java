/*
 * Continuation frame for a suspending emit on a ContinuationCollector. On resumption it stores the
 * result, marks label, and calls emit again, passing itself so emit can continue from its saved
 * state.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation26 extends ContinuationImpl {
    public int label;
    public Object result;
    public final ContinuationCollector collector;

    public SuspendContinuation26(ContinuationCollector continuationCollector, Continuation continuation) {
        super(continuation);
        this.collector = continuationCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets emit tell a resumed frame from a first call while keeping the
        // lower label bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
