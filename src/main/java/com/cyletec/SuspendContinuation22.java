/*
 * Holds the resume state for ContinuationCollector.emit: invokeSuspend stores the result, sets
 * label's sign bit, and calls emit again with a null value and this object as continuation.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation22 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContinuationCollector owner;

    public SuspendContinuation22(ContinuationCollector continuationCollector, Continuation continuation) {
        super(continuation);
        this.owner = continuationCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
