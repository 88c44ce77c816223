/*
 * Resumes IndexedSuspendFunction.invoke. invokeSuspend keeps the incoming result, sets the high
 * bit of label to signal resumption, and calls invoke again with null as its first argument and
 * this continuation as its second.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation24 extends ContinuationImpl {
    public Object result;
    public int label;
    public final IndexedSuspendFunction owner;

    public SuspendContinuation24(IndexedSuspendFunction function, Continuation completion) {
        this.owner = function;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
