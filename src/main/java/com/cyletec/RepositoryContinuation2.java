/*
 * Continuation frame for a suspending call to ResumableDispatch.accept, holding the resume label,
 * saved locals and the result.
 */
package com.cyletec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RepositoryContinuation2 extends ContinuationImpl {
    public ResumableDispatch L$0;
    public int label;
    public final ResumableDispatch owner;
    public SuspendCallback pending;
    public Object result;

    public RepositoryContinuation2(ResumableDispatch owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering owner.accept with this frame, leaving the
        // lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.accept(null, this);
    }
}
