/*
 * Continuation that, when resumed, saves the result, sets the sign bit of resumeLabel and
 * re-enters the owner's invokeSuspend with a null argument and itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerResumeContinuation extends ContinuationImpl {
    public Object resultValue;
    public int resumeLabel;

    public final IndexedSuspendFunction owner;

    public OwnerResumeContinuation(IndexedSuspendFunction owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend((Object)null, this);
    }
}
