/*
 * Continuation for Processor.process. On resumption it stores the result, sets the sign bit of
 * label while keeping its lower bits, and re-enters process with null arguments and itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public final Processor owner;
    public Object result;
    public int label;

    public ProcessContinuation(Processor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, null, this);
    }
}
