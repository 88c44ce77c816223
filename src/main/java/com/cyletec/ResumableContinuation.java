/*
 * Continuation handed to the owner's emit when it suspends. On resumption it stores the result,
 * sets the sign bit of label and calls emit again with itself, so that call receives this
 * continuation with its stored result and flagged label.
 */
package com.cyletec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContinuationCollector coroutineOwner;

    public ResumableContinuation(ContinuationCollector continuationCollector, Continuation continuation) {
        super(continuation);
        this.coroutineOwner = continuationCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.coroutineOwner.emit(null, this);
    }
}
