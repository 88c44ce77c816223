/*
 * Continuation for DelayedValueEmitter.collect. When resumed, it saves the result, sets the sign
 * bit of label, and re-enters collect with a null first argument and itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation9 extends ContinuationImpl {
    public Object result;
    public int label;
    public final DelayedValueEmitter owner;

    public SuspendContinuation9(DelayedValueEmitter owner, Continuation continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
