/*
 * Continuation for Session.process: each resume stores the result, sets label's sign bit and calls
 * the static Session.process again with the owning session and this object.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepContinuation2 extends ContinuationImpl {
    public final Session owner;
    public int label;
    public Object result;

    public SuspendStepContinuation2(Session session, Continuation continuation) {
        super(continuation);
        this.owner = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Session.process(this.owner, this);
    }
}
