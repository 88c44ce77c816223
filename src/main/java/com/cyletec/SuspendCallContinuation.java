/*
 * Keeps the result, label, argument and EmitState of a suspended ContinuationCollector.emit call.
 * invokeSuspend stores the resumed result, sets the label's sign bit and calls emit again, passing
 * this object in place of a value.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ContinuationCollector.emit.
public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object argument;
    public EmitState state;
    public final ContinuationCollector owner;

    SuspendCallContinuation(ContinuationCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        this.result = invokeSuspend;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
