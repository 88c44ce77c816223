/*
 * Holds suspension state for the owner's execute call, which it re-enters on resume.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransactionalExecutor owner;

    public OwnerContinuation(TransactionalExecutor toManaged, Continuation continuation) {
        super(continuation);
        this.owner = toManaged;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then calls execute again with a null first argument and this
        // continuation, which carries the result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
